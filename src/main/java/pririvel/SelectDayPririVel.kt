/*
 * Shows a dialog listing fifteen days, from seven days before the current time to seven days after
 * it. The picked day goes to a DaySelectedListener together with the caller's requestCode.
 * buildDayItems assembles the list through addDays and addDayEntry and marks the day whose start
 * of day equals the start of selectedDate. onCreateView binds the list through an
 * ArrayObjectAdapter, whose presenter forwards a click and then dismisses the dialog.
 * findSelectedIndex sets the starting row and falls back to 0.
 */
package pririvel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PresenterSelector
import app.catalog.binding.DaySelectionBindingBase
import app.catalog.presenter.DateSelectPresenter
import catalog.util.attachAdapter
import catalog.util.formatDayLabel
import catalog.util.startOfDay
import pl.galverex.androidtv.catalog.ColorIds
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.ui.core.ViewConfig
import pl.galverex.androidtv.catalog.ui.core.ViewConfigFragment
import locale.LocaleProvider
import org.threeten.bp.ZonedDateTime

class SelectDayPririVel(
    val listener: DaySelectedListener,
    private val selectedDate: ZonedDateTime?,
    val requestCode: Int
) : ViewConfigFragment<ViewConfig>() {

    companion object {
        fun show(
            activity: FragmentActivity,
            selectedDate: ZonedDateTime?,
            requestCode: Int,
            listener: DaySelectedListener
        ) {
            // Shows the dialog on the activity's support fragment manager under a fixed tag.
            SelectDayPririVel(listener, selectedDate, requestCode)
                .show(activity.supportFragmentManager, "SELECT_DAY_EPG_DIALOG_TAG")
        }
    }

    interface DaySelectedListener {
        fun onDaySelected(date: ZonedDateTime, requestCode: Int)
    }

    /**
     * At offset k, the forward shift gives anchor plus k days and the backward shift gives anchor
     * minus k days.
     */
    private val forwardShift: (ZonedDateTime, Int) -> ZonedDateTime = ShiftDayByOffset
    private val backwardShift: (ZonedDateTime, Int) -> ZonedDateTime = ShiftDayByStep

    fun addDay(
        items: MutableList<DayItem>,
        day: ZonedDateTime,
        reference: ZonedDateTime?
    ): MutableList<DayItem> = addDayEntry(items, day, reference)

    /**
     * Appends shift(base, offset) for offsets 1 through count, so a count of 0 or less adds
     * nothing. With count 7 and backwardShift, the entries run base-1 through base-7 in that
     * order.
     */
    fun addDays(
        items: MutableList<DayItem>,
        count: Int,
        base: ZonedDateTime,
        reference: ZonedDateTime?,
        shift: (ZonedDateTime, Int) -> ZonedDateTime
    ): MutableList<DayItem> {
        var accumulator = items
        for (offset in 1..count) {
            val targetDay = shift(base, offset)
            accumulator = addDayEntry(accumulator, targetDay, reference)
        }
        return accumulator
    }

    /**
     * Mutates items in place and returns the same list, so the calls can be chained.
     */
    fun addDayEntry(
        items: MutableList<DayItem>,
        day: ZonedDateTime,
        reference: ZonedDateTime?
    ): MutableList<DayItem> {
        val formatted = day.formatDayLabel()
        // A null reference leaves every item unselected; otherwise the day is normalized with
        // startOfDay before the isEqual check.
        val isChosen = reference?.let { day.startOfDay().isEqual(it) } ?: false
        items.add(DayItem(day, formatted, isChosen))
        return items
    }

    fun createAdapter(dayItems: List<DayItem>): ObjectAdapter {
        return ArrayObjectAdapter(createPresenterSelector()).apply {
            // A null DiffCallback replaces all items without diffing.
            setItems(dayItems, null)
        }
    }

    /**
     * After the backward pass the list is today-1 through today-7. asReversed returns a live
     * reversed view, so the later adds go to the end of the view. The result is today-7 through
     * today-1, then today, then today+1 through today+7.
     */
    fun buildDayItems(): MutableList<DayItem> {
        val holder = mutableListOf<DayItem>()
        val anchor = LocaleProvider.now()
        // Normalizing here lets addDayEntry compare start-of-day values on both sides, so the time
        // of day in selectedDate does not matter.
        val normalizedSelection = selectedDate?.startOfDay()
        // Past days are collected newest first, so the list is reversed before today is appended
        return holder
            .let { addDays(it, 7, anchor, normalizedSelection, backwardShift) }
            .asReversed()
            .let { addDay(it, anchor, normalizedSelection) }
            .let { addDays(it, 7, anchor, normalizedSelection, forwardShift) }
    }

    fun createPresenterSelector(): PresenterSelector {
        return ClassPresenterSelector().apply {
            addClassPresenter(
                DayItem::class.java,
                DateSelectPresenter(object : DateSelectPresenter.OnDateClickListener {
                    override fun onDateSelected(date: ZonedDateTime) {
                        // The listener is notified with the date the presenter reports before the
                        // dialog is dismissed.
                        listener.onDaySelected(date, requestCode)
                        dismiss()
                    }
                })
            )
        }
    }

    /**
     * If selectedDate is null or falls outside the fifteen days, no item is selected and the index
     * is 0.
     */
    fun findSelectedIndex(dayItems: List<DayItem>): Int {
        return dayItems.mapIndexed { index, item -> index to item }
            .firstOrNull { (_, item) -> item.selected }
            ?.first ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DaySelectionBindingBase =
            DataBindingUtil.inflate(inflater, LayoutIds.select_date_epg_dialog, container, false)
        val days = buildDayItems()
        binding.daySelection.attachAdapter(createAdapter(days))
        // The position is set after the adapter is attached, so it indexes into the list just
        // built.
        binding.daySelection.setSelectedPosition(findSelectedIndex(days))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The safe calls skip the window setup when the dialog or its window is null.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(ColorIds.transparent)
            window.setDimAmount(.9f)
        }
    }
}
