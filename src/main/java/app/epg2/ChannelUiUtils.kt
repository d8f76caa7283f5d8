/*
 * Helpers that turn Content2 data into display text for the detail overview: prices, availability
 * dates, video quality, metadata lines and the end of the availability window. Most labels go
 * through MetadataFormatter.formatRawData with AppResources.resources and the white-colour
 * separator. The label builders that switch on type return an empty string for types they do not
 * handle.
 */
package app.epg2

import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import app.payment.PaymentOffer
import app.payment.findNearestSchedule
import app.res.StringIds
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import playback.Content2
import playback.DetailedPlaybackItem
import playback.PlaybackItem
import playback.ProgramInfo
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.model.PriceFormatter
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData
import org.threeten.bp.ZonedDateTime

/**
 * Returns "" when the item is not a ProgramInfo, its sections are null, or isLive is true.
 * Otherwise it formats all sections with PriceFormatter and inserts the result into the
 * price_for_duration string. An empty sections list is not null, so it still reaches
 * PriceFormatter.
 */
internal fun buildPriceLabel(item: Content2, isLive: Boolean): String {

    val paymentSchedules = (item as? ProgramInfo)?.sections ?: return ""

    return if (isLive.not()) {
        val priceText = PriceFormatter.formatPrice(paymentSchedules)
        AppResources.getFormattedText(StringIds.price_for_duration, priceText)
    } else {
        ""
    }
}


/**
 * A value equal to maxOfDay or minOfDay gives empty text, so those bounds never show as a date.
 * Any other time is formatted as a single Availability entry. ZonedDateTime equality also compares
 * offset and zone, so the same instant in another zone still gets formatted.
 */
internal fun buildAvailabilityLabel(
    availability: ZonedDateTime
): CharSequence {

    return when {
        availability == maxOfDay -> ""
        availability == minOfDay -> ""
        else -> MetadataFormatter.formatRawData(
            res = AppResources.resources,
            rawData = *arrayOf(UiRawData.Availability(availability)),
            separator = MetadataFormatter.whiteColor
        )
    }
}


/**
 * Programme and ProgrammeBase build the same bold VideoQuality entry, with isPremium as hd and
 * isDownloadable as uhd. Because the branches are identical, the order of the two checks does not
 * change the result.
 */
fun Content2.buildVideoQualityLabel(): CharSequence {

    return when (this) {

        is Programme -> {
            MetadataFormatter.formatRawData(
                res = AppResources.resources,
                rawData = *arrayOf(
                    UiRawData.VideoQuality(
                        hd = this.isPremium,
                        uhd = this.isDownloadable
                    )
                ),
                separator = MetadataFormatter.whiteColor,
                forceBoldGenres = true
            )
        }

        is ProgrammeBase -> {
            MetadataFormatter.formatRawData(
                res = AppResources.resources,
                rawData = *arrayOf(
                    UiRawData.VideoQuality(
                        hd = this.isPremium,
                        uhd = this.isDownloadable
                    )
                ),
                separator = MetadataFormatter.whiteColor,
                forceBoldGenres = true
            )
        }

        else -> ""
    }
}

/**
 * replaceLine affects only the DetailedPlaybackItem branch. A value that matches both
 * DetailedPlaybackItem and PlaybackItem takes the DetailedPlaybackItem branch, because it is
 * tested first.
 */
fun Content2.buildMetadataLabel(replaceLine: Boolean = true): CharSequence {
    return when (this) {
        is Programme -> {
            // Duration is tillTime minus sinceTime in epoch seconds, narrowed to Int. For example,
            // 20:00 to 21:30 gives 5400. A till earlier than since gives a negative value.
            MetadataFormatter.formatRawData(
                AppResources.resources,
                *arrayOf(
                    UiRawData.Year(this.position),
                    UiRawData.Duration(
                        duration = this.tillTime.toEpochSecond()
                            .minus(this.sinceTime.toEpochSecond())
                            .toInt()
                    ),
                    UiRawData.Genre(this.genres, true),
                    UiRawData.Countries(this.countries, true)
                ),
                separator = MetadataFormatter.whiteColor,
                forceBoldGenres = false
            )
        }

        is ProgrammeBase -> {
            MetadataFormatter.formatRawData(
                AppResources.resources,
                *arrayOf(UiRawData.Genre(this.pathSegments, true)),
                separator = MetadataFormatter.whiteColor,
                forceBoldGenres = true
            )
        }

        is DetailedPlaybackItem -> {
            // The fields are copied to locals and passed in this order: Rating, VideoQuality,
            // Year, Countries, Duration, Genre, SeasonAndEpisode. genres fill Countries and
            // pathSegments fill Genre.
            val genres = this.genres
            val pathSegments = this.pathSegments
            val season = this.seasonNumber
            val episode = this.episodeNumber
            val title = this.title
            val position = this.position
            val duration = this.duration
            val channelNumber = this.channelNumber
            val isLive = this.isPremium
            val isCatchup = this.isDownloadable

            // A replaceLine of false always turns off bold. When it is true, bold also needs a
            // channelNumber above -1 or a non-empty relatedItems; channelNumber -1 with no related
            // items gives false.
            return MetadataFormatter.formatRawData(
                AppResources.resources,
                *arrayOf(
                    UiRawData.Rating(channelNumber),
                    UiRawData.VideoQuality(isLive, isCatchup),
                    UiRawData.Year(position),
                    UiRawData.Countries(genres, true),
                    UiRawData.Duration(duration),
                    UiRawData.Genre(pathSegments, true),
                    UiRawData.SeasonAndEpisode(season, episode, title)
                ),
                separator = MetadataFormatter.whiteColor,
                forceBoldGenres = replaceLine && this.hasRatingOrEpisodes()
            )
        }

        is PlaybackItem -> {
            // Other playback items get only rating, year, genre and countries, and no
            // forceBoldGenres value is passed.
            MetadataFormatter.formatRawData(
                AppResources.resources,
                *arrayOf(
                    UiRawData.Rating(this.channelNumber),
                    UiRawData.Year(this.position),
                    UiRawData.Genre(this.pathSegments, true),
                    UiRawData.Countries(this.genres, true)
                ),
                separator = MetadataFormatter.whiteColor
            )
        }

        else -> ""
    }
}

/**
 * findNearestSchedule picks the offer. Its price is divided by 100 as a float and put into the
 * price_currency_pln string, so 1999 becomes 19.99. When no offer is found, the label is "".
 */
internal fun buildLowestPriceLabel(
    sections: List<PaymentOffer>
): String {

    val offer = findNearestSchedule(sections)
    return if (offer != null) {

        val price = offer.price / 100f
        AppResources.getFormattedText(StringIds.price_currency_pln, price)

    } else ""
}


/**
 * A non-detailed item uses schedule. A DetailedPlaybackItem uses the till of its first chapter
 * only, and falls back to schedule when chapters is empty or that till is null.
 */
fun Content2.primaryAvailability(): ZonedDateTime? =
    if (this !is DetailedPlaybackItem) {
        schedule
    } else when {
        chapters.isEmpty() -> schedule
        else               -> chapters.first().till ?: schedule
    }

/**
 * channelNumber 0 or higher counts as a rating, so -1 with an empty relatedItems gives false.
 */
private fun DetailedPlaybackItem.hasRatingOrEpisodes() : Boolean {
    return this.channelNumber > -1 || this.relatedItems.isNotEmpty()
}
