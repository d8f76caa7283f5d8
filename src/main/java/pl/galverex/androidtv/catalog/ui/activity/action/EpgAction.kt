package pl.galverex.androidtv.catalog.ui.activity.action

import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import schedule.ScheduleModel

/**
 * The EPG section of a catalog screen: loading the channels of a tab or a day and showing them.
 */
interface EpgAction<DEEPLINK> {

    fun showEpgs(
        stream: Single<ScheduleModel<DEEPLINK>>,
        tabIndex: Int,
        widgetInternalId: Int?,
        tabPosition: Int,
        day: ZonedDateTime
    )

    fun fetchEpgs(sectionId: Int, day: ZonedDateTime)

    fun selectDay(day: ZonedDateTime?, position: Int)
}
