/*
 * Turns typed metadata values into text fragments and joins them into one display line.
 * formatRawData maps each UiRawData variant through a private helper, then joinParts drops blank
 * results and separates the rest. Helpers return an empty string when a value is absent or
 * non-positive, so such items vanish from the line. Times go through ScheduleFormatter, and
 * templates come from TranslationManager or resources.
 */
package pl.draribex.mobile.tv.utils

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import org.threeten.bp.ZonedDateTime as DateTime
import pl.draribex.mobile.tv.utils.model.UiRawData
import pl.galverex.android.i18n.TranslationManager
import app.res.StringIds
import app.schedule.time.ScheduleFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * These helpers format epg/asset values into the strings rendered in several fields — e.g. durations, prices,
 * ratings.
 */
object MetadataFormatter {

  /**
   * Returns an HTML bullet in the given font color with two non-breaking spaces on each side.
   */
  fun colorBullet(color: String) = "&nbsp;&nbsp;<font color='" + color + "'>&#8226;</font>&nbsp;&nbsp;"

  private val blueColor: String by lazy { colorBullet("#448BD6") }
  /**
   * Built lazily once; formatRawData passes it as the separator between 4K and HD.
   */
  val whiteColor: String by lazy { colorBullet("#FFFFFF") }

  /**
   * When ignoreEmptyStrings is set, whitespace-only items are dropped, but kept items are not
   * trimmed; if nothing is left the result is empty even when a prefix is requested. Example:
   * ["2020", " ", "HD"] gives "2020 | HD", or " | 2020 | HD" with addSequenceAtBeginning.
   */
  fun joinParts(
      list: List<CharSequence>,
      sequence: CharSequence = " | ",
      ignoreEmptyStrings: Boolean = true,
      addSequenceAtBeginning: Boolean = false
  ): String {
    var elements = list
    if (ignoreEmptyStrings) {
      elements = list.filter { it.trim().isNotEmpty() }
    }
    if (elements.isEmpty()) return ""

    if (addSequenceAtBeginning) {
      return elements.joinToString(separator = sequence, prefix = sequence)
    }
    return elements.joinToString(separator = sequence)
  }

  /**
   * Counts whole minutes, so under 60 seconds or null resources gives empty. Example: 125 seconds
   * fills the prefixRes template with 2, and trim removes the added leading space.
   */
  private fun formatDuration(resources: Resources?, durationSecs: Long, prefixRes: Int = StringIds.time_m): String =
      when {
        resources == null || durationSecs / secondsPerMinute <= 0 -> ""
        else -> " ${resources.getString(prefixRes, durationSecs / secondsPerMinute)}".trim()
      }

  /**
   * With singleMessage only the first entry is shown; otherwise all entries are comma-joined.
   */
  private fun formatList(list: List<String>, singleMessage: Boolean): String = when {
    list.isEmpty() -> ""
    singleMessage -> list.first()
    else -> list.joinToString(", ")
  }

  /**
   * The when has no else, so it must cover every UiRawData variant and a new variant needs a
   * branch here. Items keep argument order, and forceBoldGenres only makes a non-empty output
   * start with the separator.
   */
  fun formatRawData(
      res: Resources,
      vararg rawData: UiRawData,
      separator: CharSequence = " | ",
      forceBoldGenres: Boolean = false
  ): CharSequence {
    val viewDataList = mutableListOf<CharSequence>()
    rawData.forEach {
      val formattedItem = when (it) {
        is UiRawData.Year -> formatYear(it.year)
        is UiRawData.Text -> it.data

        is UiRawData.Rating -> ratingSpacer(it.rating)
        is UiRawData.Availability -> formatClock(it.time)

        is UiRawData.Season -> formatNumbered(res, it.seasonNo, StringIds.season_no, it.showSeasonNumber, it.originalTitle)
        is UiRawData.Episode -> formatNumbered(res, it.episodeNo, StringIds.episode_no, it.showEpisodeNumber, it.originalTitle)
        is UiRawData.SeasonAndEpisode -> formatSeasonAndEpisode(it.seasonNo, it.episodeNo, it.title)

        is UiRawData.Genre -> formatList(it.genres, it.useSingleGenre)

        is UiRawData.Duration -> formatDuration(res, it.duration.toLong())
        is UiRawData.DurationBubble -> formatDuration(res, it.duration.toLong(), StringIds.time_m)
        is UiRawData.PurchaseDuration -> formatHoursOrDays(it.durationSecs)

        is UiRawData.Type -> it.type
        is UiRawData.Time -> formatTimeOfDay(it.time)
        is UiRawData.LongStartTime -> formatStartTime(it.time)

        is UiRawData.Title -> boldText(it.title)
        is UiRawData.Period -> formatPeriod(it.start, it.till)
        is UiRawData.PeriodInHours -> formatPeriodInHours(it.boughtDate, it.validTill)

        is UiRawData.Price -> formatPrice(it.price)
        is UiRawData.VideoQuality -> formatVideoQuality(it.hd, it.uhd, whiteColor)
        is UiRawData.Countries -> formatList(it.countries, it.useSingleCountry)

        is UiRawData.ChannelName -> it.channelName
        is UiRawData.EpgHorizontalListItemText -> formatEpgItemText(it.title, it.day, it.from, it.to)
      }
      viewDataList.add(formattedItem)
    }
    return joinParts(viewDataList, separator, addSequenceAtBeginning = forceBoldGenres)
  }

  private fun formatClock(time: DateTime): String = ScheduleFormatter.formatDateTime(time)

  /**
   * Whole days choose the unit, with hours shown up to 3 days. Example: 302400 seconds is 3 days
   * and gives "84 h", while 345600 seconds gives "4" plus the translated days word.
   */
  private fun formatHoursOrDays(durationSecs: Long): String {
    val days = durationSecs / secondsPerDay

    return if (days <= 3L) {
      (durationSecs / secondsPerHour).toString() + " h"
    } else {
      days.toString() + " " + TranslationManager.getStringById(StringIds.i18n_common_days)
    }
  }

  private fun formatTimeOfDay(time: DateTime): String = ScheduleFormatter.formatTime(time)

  private fun formatEpgTime(time: DateTime): String = ScheduleFormatter.formatTime(time)

  private fun formatPeriod(start: DateTime, end: DateTime): String = ScheduleFormatter.formatRange(start, end)

  private fun formatPeriodInHours(from: DateTime, till: DateTime): String =
      ScheduleFormatter.durationInHours(from, till).toString()

  private fun formatStartTime(time: DateTime): String = ScheduleFormatter.formatShortDateTime(time)

  /**
   * Non-positive years become empty and are then dropped by joinParts.
   */
  private fun formatYear(year: Int): String = if (year > 0) year.toString() else ""

  /**
   * The price arrives in grosze; dividing by 100 with two decimals turns 1999 into 19.99, using
   * the default locale's decimal mark and followed by zł.
   */
  private fun formatPrice(priceInGrosze: Int): String = String.format(
      Locale.getDefault(), "%.2f zł", priceInGrosze.toDouble() / 100
  )

  /**
   * Produces the label, the start and end times, a newline, then the title.
   */
  private fun formatEpgItemText(title: String, time: String, from: DateTime, to: DateTime) =
      "$time ${formatEpgTime(from)} - ${formatEpgTime(to)}\n$title"

  private fun boldText(text: String): Spanned {
    val spannable: Spannable = SpannableStringBuilder(text)
    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString.valueOf(spannable)
  }

  /**
   * 4K comes before HD; with both set the separator joins them, and with neither the result is
   * empty.
   */
  private fun formatVideoQuality(hd: Boolean, uhd: Boolean, greyColor: CharSequence): String = listOf(
      uhd to "4K", hd to "HD"
  ).filter { it.first }.joinToString(separator = greyColor, transform = Pair<Boolean, String>::second)

  private fun formatNumbered(
      resources: Resources?,
      number: Int,
      pluralResId: Int,
      showAlways: Boolean,
      originalTitle: String?
  ): String {
    // Unless showAlways is set, a non-empty original title replaces the numbered label; otherwise
    // a number of zero or less yields empty.
    if (!showAlways && !originalTitle.isNullOrEmpty()) return originalTitle

    return if (resources == null || number.toInt() <= 0) "" else resources.getString(
        pluralResId, number
    )
  }

  private fun formatSeasonAndEpisode(seasonNumber: Int, episodeNumber: Int, episodeTitle: String): String {
    return when {
      // With season and episode non-zero and no title, both placeholders are filled, e.g. with 2
      // and 5. With a title and a non-zero season, the season template takes the title and the
      // episode is ignored.
      seasonNumber != 0 && episodeNumber != 0 && episodeTitle.isEmpty() -> TranslationManager.getStringById(
          StringIds.i18n_season_and_episode_number
      ).replace("{seasonNo}", seasonNumber.toString()).replace(
          "{episodeNo}", episodeNumber.toString()
      )

      seasonNumber != 0 && episodeTitle.isNotEmpty() -> TranslationManager.getStringById(
          StringIds.i18n_season_number
      ).replace("{seasonNo}", seasonNumber.toString()).replace("{title}", episodeTitle)

      else -> ""
    }
  }

  private val hoursPerDay by lazy { TimeUnit.DAYS.toHours(1) }

  private val secondsPerDay by lazy { TimeUnit.DAYS.toSeconds(1) }

  private val secondsPerHour by lazy { TimeUnit.HOURS.toSeconds(1) }

  private val secondsPerMinute by lazy { TimeUnit.MINUTES.toSeconds(1) }

  private fun ratingSpacer(rating: Int): String = if (rating > -1) " " else ""
}
