/*
 * Shared, locale-aware date and time formatters plus helpers that format a ZonedDateTime or count
 * whole units between two. Four formatters are nullable and built by initFormatters, which the
 * init block runs and which is public so it can be rerun to pick up the current locale; the three
 * val formatters keep the locale read when the object was first loaded.
 */
package catalog.util

import app.locale.LocaleManager
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

internal object DateFormatters {

    private var fullDateTimeFormatter: DateTimeFormatter? = null
    private var shortDateTimeFormatter: DateTimeFormatter? = null
    private var monthDateFormatter: DateTimeFormatter? = null
    private var weekdayFormatter: DateTimeFormatter? = null

    private val timeFormatter = DateTimeFormatter
        .ofPattern("HH:mm")
        .withLocale(LocaleManager.getInstance().getCurrentLocale())

    val dayMonthFormatter = DateTimeFormatter
        .ofPattern("dd.MM")
        .withLocale(LocaleManager.getInstance().getCurrentLocale())

    val isoDateFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd")
        .withLocale(LocaleManager.getInstance().getCurrentLocale())

    init {
        initFormatters()
    }

    fun initFormatters() {
        val locale = LocaleManager.getInstance().getCurrentLocale()
        fullDateTimeFormatter = DateTimeFormatter
            .ofPattern("dd.MM.yyyy HH:mm")
            .withLocale(locale)
        shortDateTimeFormatter = DateTimeFormatter
            .ofPattern("dd MMM HH:mm")
            .withLocale(locale)
        monthDateFormatter = DateTimeFormatter
            .ofPattern("MMM dd, yyyy")
            .withLocale(locale)
        weekdayFormatter = DateTimeFormatter
            .ofPattern("eee")
            .withLocale(locale)
    }

    /**
     * ChronoUnit.between counts whole units and truncates: 09:00 to 10:59 gives 1 hour, and an end
     * before start gives a negative count.
     */
    fun durationIn(start: ZonedDateTime, end: ZonedDateTime, unit: ChronoUnit): Long = unit.between(start, end)

    fun hoursBetween(start: ZonedDateTime, end: ZonedDateTime): Long =
        durationIn(start, end, ChronoUnit.HOURS)

    /**
     * Each lookup on a nullable formatter falls back to an empty string when that formatter is
     * null.
     */
    fun formatWeekday(dateTime: ZonedDateTime): String = weekdayFormatter?.format(dateTime).orEmpty()

    fun formatFullDateTime(dateTime: ZonedDateTime): String =
        fullDateTimeFormatter?.format(dateTime).orEmpty()

    fun formatShortDateTime(dateTime: ZonedDateTime): String =
        shortDateTimeFormatter?.format(dateTime).orEmpty()

    fun formatTime(dateTime: ZonedDateTime): String = timeFormatter.format(dateTime).orEmpty()

    /**
     * Joins two HH:mm times, e.g. 09:00 and 10:30 give 09:00 - 10:30.
     */
    fun formatRange(start: ZonedDateTime, end: ZonedDateTime): String {
        return "${formatTime(start)}" + " - ${formatTime(end)}"
    }

}
