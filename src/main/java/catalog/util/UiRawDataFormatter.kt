/*
 * Builds one display line from an array of UiRawData items. formatRawData maps each item type to a
 * string or Spanned through a private formatter, drops empty pieces in joinNonEmpty and joins the
 * rest with the separator, so items that format to empty leave no stray separators. Date and time
 * pieces go to DateFormatters, duration units and episode labels need Resources, and day labels
 * come from the translation manager.
 */
package catalog.util

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import org.threeten.bp.ZonedDateTime
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds
import pl.galverex.androidtv.catalog.model.UiRawData
import java.util.Locale
import java.util.concurrent.TimeUnit

object UiRawDataFormatter {
    /**
     * Example: Rating 12, Year 0 and Genre [drama, comedy] with single-genre off map to "12+", ""
     * and "drama, comedy"; the empty year is dropped, giving "12+ | drama, comedy".
     */
    fun formatRawData(resources: Resources, rawData: Array<UiRawData>, separator: CharSequence = " | "): CharSequence =
            rawData.map {
                when (it) {
                    is UiRawData.Rating -> formatRating(it.rating)
                    is UiRawData.Year -> formatYear(it.year)
                    is UiRawData.Duration -> formatDuration(resources, it.duration.toLong())
                    is UiRawData.DurationBubble -> formatDuration(resources, it.duration.toLong(), StringIds.time_h_bubble, StringIds.time_m_bubble)
                    is UiRawData.Time -> formatTime(it.time)
                    is UiRawData.Title -> boldTitle(it.title)
                    is UiRawData.EpgHorizontalListItemText -> formatEpgItemText(it.title, it.day, it.from, it.to)
                    is UiRawData.Price -> formatPrice(it.price)
                    is UiRawData.VideoQuality -> formatVideoQuality(it.hd, it.uhd)
                    is UiRawData.Period -> formatPeriod(it.start, it.till)
                    is UiRawData.PeriodInHours -> formatPeriodInHours(it.boughtDate, it.validTill)
                    is UiRawData.Availability -> formatAvailability(it.time)
                    is UiRawData.LongStartTime -> formatLongStartTime(it.time)
                    is UiRawData.PeriodWithDayName -> DateFormatters.formatWeekday(it.start).capitalize() + " " +
                            formatPeriod(it.start, it.till)
                    is UiRawData.PurchaseDuration -> formatPurchaseDuration(it.durationSecs)
                    is UiRawData.Episode -> formatEpisodeNumber(resources, it.episodeNo)
                    is UiRawData.Genre -> joinGenres(it.genres, it.useSingleGenre)
                    is UiRawData.Countries -> joinGenres(it.countries, it.useSingleCountry)
                    is UiRawData.Text -> it.data
                    else -> ""
                }
            }.joinNonEmpty(separator)

    /**
     * Unit constants computed once on first use: 60, 3600 and 86400 seconds, and 24 hours.
     */
    private val secondsPerMinute by lazy { TimeUnit.MINUTES.toSeconds(1) }
    private val secondsPerHour by lazy { TimeUnit.HOURS.toSeconds(1) }
    private val secondsPerDay by lazy { TimeUnit.DAYS.toSeconds(1) }
    private val hoursPerDay by lazy { TimeUnit.DAYS.toHours(1) }

    private fun formatDuration(resources: Resources?,
                               durationSecs: Long,
                               @StringRes hoursStringId: Int = StringIds.time_h,
                               @StringRes minutesStringId: Int = StringIds.time_m): String {
        // Without Resources the duration is empty. The hour and minute parts are each added only
        // when non-zero, and trim removes the leading space when there are no hours.
        return resources?.run {
            buildString {
                val hours = durationSecs / secondsPerHour
                if (hours > 0) {
                    append(getString(hoursStringId, hours).removePrefix("0"))
                }
                // Example: 5400 s gives 1 hour and 90 % 60 = 30 minutes; the modulo by 60 strips
                // whole hours.
                val minutes = (durationSecs / secondsPerMinute) % secondsPerMinute
                if (minutes > 0) {
                    append(" ${getString(minutesStringId, minutes)}")
                }
            }.trim()
        } ?: ""
    }

    /**
     * Non-positive ratings and years become empty and are dropped by the join.
     */
    private fun formatRating(rating: Int) = if (rating > 0) "$rating+" else ""

    private fun formatYear(year: Int) = if (year > 0) "$year" else ""

    private fun formatTime(time: ZonedDateTime) = DateFormatters.formatTime(time)

    private fun formatTimeOfDay(time: ZonedDateTime) = DateFormatters.formatTime(time)

    private fun formatEpgItemText(title: String, day: String, from: ZonedDateTime, to: ZonedDateTime) =
            "$day ${formatTimeOfDay(from)} - ${formatTimeOfDay(to)}\n$title"

    /**
     * Price is in hundredths, so 1999 formats as 19.99 with the default locale's decimal
     * separator.
     */
    private fun formatPrice(price: Int) = String.format(Locale.getDefault(), "%.2f zł", price.toDouble() / 100)

    private fun formatLongStartTime(time: ZonedDateTime) = DateFormatters.formatShortDateTime(time)

    private fun boldTitle(title: String): Spanned = SpannableStringBuilder(title)
            .also {
                it.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .let { SpannedString.valueOf(it) }

    /**
     * Yields "HD", "4K", "HD, 4K" or empty, depending on which flags are set.
     */
    private fun formatVideoQuality(hd: Boolean, uhd: Boolean) =
            listOf(hd to "HD", uhd to "4K")
                    .filter { it.first }
                    .joinToString(", ") { it.second }

    private fun formatPeriod(start: ZonedDateTime, till: ZonedDateTime): String {
        return DateFormatters.formatRange(start, till)
    }

    private fun formatPeriodInHours(boughtDate: ZonedDateTime, validTill: ZonedDateTime): String {
        return DateFormatters.hoursBetween(boughtDate, validTill).toString()
    }

    private fun formatAvailability(time: ZonedDateTime) = DateFormatters.formatFullDateTime(time)

    private fun formatPurchaseDuration(durationSecs: Long): String =
            with(durationSecs / secondsPerDay) {
                // Up to three whole days is shown in hours, for example 259200 s is 3 days and
                // prints "72 h". Four days or more prints the day count with a translated unit.
                if (this <= 3) "${durationSecs / secondsPerHour} h"
                else "$this ${TranslationManager.getStringById(StringIds.i18n_common_days)}"
            }

    private fun formatEpisodeNumber(resources: Resources?, episodeNo: Int) =
            if (resources != null && episodeNo > 0)
                resources.getString(StringIds.episode_no, episodeNo)
            else
                ""

    /**
     * Shared by genres and countries; single mode shows only the first entry.
     */
    private fun joinGenres(genres: List<String>, useSingleGenre: Boolean) =
            if (genres.isEmpty())
                ""
            else if (useSingleGenre)
                genres.first()
            else
                genres.joinToString(", ")

    private fun List<CharSequence>.joinNonEmpty(separator: CharSequence = " | ",
                                                skipEmptyValues: Boolean = true) =
            ((if (skipEmptyValues) filter(CharSequence::isNotEmpty) else toList()) as List<CharSequence>).joinToString(separator)
}
