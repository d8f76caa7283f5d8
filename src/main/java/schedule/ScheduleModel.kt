package schedule

import app.epg3.EpgPage
import org.threeten.bp.ZonedDateTime

/**
 * One EPG section of a catalog screen to be shown for a day: its page, the widget and the position
 * of the section.
 */
class ScheduleModel<DEEPLINK>(
    val page: EpgPage<DEEPLINK>,
    val widgetId: Int?,
    val position: Int,
    val day: ZonedDateTime
)
