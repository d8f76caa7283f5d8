/*
 * Describes a screen that keeps one selected date per section and row position, and the shared
 * steps for picking and loading a day. CalendarActionsDefaults holds bodies that take the
 * implementer as self. openDatePicker shows SelectDayPririVel and routes its pick to
 * onDateSelected. selectDay checks isSelectable and, only when that is false, calls b() on the
 * current state's disposable and then loadDate.
 */
package pl.galverex.androidtv.catalog.ui.activity.action

import androidx.fragment.app.d_2
import catalog.util.startOfDay
import dateselection.DateContent
import dateselection.DateState
import datetime.DateTime2
import pririvel.SelectDayPririVel
import ze.s_2

interface CalendarActions<DEEPLINK> {

    fun getDateState(): DateState?

    fun getFragmentManager(): d_2

    fun loadDate(stream: s_2<DateContent<DEEPLINK>>, page: Int, sectionId: Int?, position: Int, data: DateTime2)

    fun onDateSelected(position: Int, date: DateTime2)

    object CalendarActionsDefaults {

        // True only when the state holds a date, both dates give the same day after startOfDay,
        // and sectionId and position match. A null sectionId on both sides counts as equal, since
        // == on Int? treats two nulls as equal.
        fun <DEEPLINK> isDateSelected(
                self: CalendarActions<DEEPLINK>,
                sectionId: Int?,
                position: Int,
                day: DateTime2) =
                self.getDateState()?.date != null
                        && day.startOfDay().isSameDay(self.getDateState()?.date?.startOfDay())
                        && sectionId == self.getDateState()?.sectionId
                        && self.getDateState()?.position == position

        fun <DEEPLINK> selectDay(
                self: CalendarActions<DEEPLINK>,
                stream: s_2<DateContent<DEEPLINK>>,
                page: Int,
                sectionId: Int?,
                position: Int,
                day: DateTime2) {

            // Reload only when another day is requested; the pending load is dropped first
            if (!self.isSelectable(sectionId, position, day)) {
                self.getDateState()?.disposable?.b()
                self.loadDate(stream, page, sectionId, position, day)
            }
        }

        fun <DEEPLINK> openDatePicker(
                self: CalendarActions<DEEPLINK>,
                data: DateTime2?,
                position: Int) {

            // The anonymous listener captures self, so the pick is delivered to the same
            // implementer that opened the picker.
            SelectDayPririVel.show(self.getFragmentManager(), data, position, object : SelectDayPririVel.DaySelectedListener {
                override fun onDaySelected(selectedDate: DateTime2, position: Int) {
                    // This position is the listener's own parameter, which shadows
                    // openDatePicker's position, so the value the picker reports back is the one
                    // forwarded.
                    self.onDateSelected(position, selectedDate)
                }
            })
        }
    }

    /**
     * selectDay starts a load only when this returns false.
     */
    fun isSelectable(sectionId: Int?, position: Int, data: DateTime2): Boolean

}
