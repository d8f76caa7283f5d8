/*
 * Formats schedule times and dates for display and measures spans between them. The date-only
 * formatters are fixed to the server zone from ServerClock when the object loads; the date-time,
 * weekday and month formatters follow the device's default zone and are rebuilt by init or
 * initFormatters, while timeFormatter keeps the zone seen at load.
 */
package app.schedule.time

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

object ScheduleFormatter {
    private val dayMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM").withZone(ServerClock.getServerZoneId())
    private val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ServerClock.getServerZoneId())
    private val dottedDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy").withZone(ServerClock.getServerZoneId())

    /**
     * These must stay declared above the init block: their null initializers run in textual order,
     * so moving them below it would wipe the formatters it builds.
     */
    var dateTimeFormatter: DateTimeFormatter? = null
    var shortDateTimeFormatter: DateTimeFormatter? = null
    var monthDayYearFormatter: DateTimeFormatter? = null
    var weekdayFormatter: DateTimeFormatter? = null
    val timeFormatter: DateTimeFormatter

    /**
     * Null input gives an empty string; output uses the server zone in dd.MM.yyyy form.
     */
    fun formatDate(value: ZonedDateTime?): String =
        value?.let { dottedDateFormatter.format(it) } ?: ""

    fun formatDateTime(time: ZonedDateTime): String =
        dateTimeFormatter?.format(time) ?: ""

    fun formatRange(start: ZonedDateTime, end: ZonedDateTime): String =
        "${formatTime(start)} - ${formatTime(end)}"

    fun formatShortDateTime(time: ZonedDateTime): String =
        shortDateTimeFormatter?.format(time) ?: ""

    fun formatTime(time: ZonedDateTime): String =
        timeFormatter.format(time) ?: ""

    // Rebuilds the formatters that follow the device's default zone.
    fun initFormatters() {
        dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withZone(ZoneId.systemDefault())
        shortDateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM HH:mm").withZone(ZoneId.systemDefault())
        monthDayYearFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy").withZone(ZoneId.systemDefault())
        weekdayFormatter = DateTimeFormatter.ofPattern("eee").withZone(ZoneId.systemDefault())
    }

    /**
     * ChronoUnit.between truncates toward zero and goes negative when end precedes start, e.g.
     * 10:00 to 12:59 gives 2 hours.
     */
    fun durationIn(start: ZonedDateTime, end: ZonedDateTime, unit: ChronoUnit): Long =
        unit.between(start, end)

    fun durationInHours(start: ZonedDateTime, end: ZonedDateTime): Long =
        durationIn(start, end, ChronoUnit.HOURS)

    fun init() {
        initFormatters()
    }

    init {
        timeFormatter = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
        initFormatters()
    }
}
