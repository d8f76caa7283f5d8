package app.epg2

import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import app.payment.PaymentOffer
import app.payment.selectPaymentOffer
import app.res.StringIds
import app.schedule.time.DayBounds
import playback.Content2
import playback.DetailedPlaybackItem
import playback.PlaybackItem
import playback.ProgramInfo
import pl.draribex.mobile.res.ResProvider
import pl.draribex.mobile.tv.ui.model.PriceFormatter
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData
import org.threeten.bp.ZonedDateTime

/**
 * Returns empty when item is not a ProgramInfo or when isLive is true.
 */
internal fun buildPriceLabel(item: Content2, isLive: Boolean): String {

    val paymentSchedules = (item as? ProgramInfo)?.sections ?: return ""

    val availText = paymentSchedules.selectPaymentOffer()?.duration?.toString()

    return if (isLive.not()) {
        // The price is formatted from the whole sections list.
        val priceText = PriceFormatter.formatPrice(paymentSchedules)
        ResProvider.get().getString(StringIds.price_for_duration, priceText)
    } else {
        ""
    }
}


internal fun buildAvailabilityLabel(
    availability: ZonedDateTime
): CharSequence {

    // Both DayBounds sentinels mean there is no real bound, so no availability text is shown.
    return when {
        availability == DayBounds.DEFAULT_MAX_INSTANT -> ""
        availability == DayBounds.DEFAULT_MIN_INSTANT -> ""
        else -> MetadataFormatter.formatRawData(
            resources = ResProvider.get(),
            data = arrayOf(UiRawData.Availability(availability)),
            tintColor = MetadataFormatter.whiteColor
        )
    }
}


fun Content2.buildVideoQualityLabel(): CharSequence {

    // Types other than Programme and ProgrammeBase get an empty label.
    return when (this) {

        is Programme -> {
            MetadataFormatter.formatRawData(
                resources = ResProvider.get(),
                data = arrayOf(
                    UiRawData.VideoQuality(
                        isLive = this.isHd,
                        isCatchup = this.isUhd
                    )
                ),
                tintColor = MetadataFormatter.whiteColor,
                ignoreSize = true
            )
        }

        is ProgrammeBase -> {
            MetadataFormatter.formatRawData(
                resources = ResProvider.get(),
                data = arrayOf(
                    UiRawData.VideoQuality(
                        isLive = this.isPremium,
                        isCatchup = this.isDownloadable
                    )
                ),
                tintColor = MetadataFormatter.whiteColor,
                ignoreSize = true
            )
        }

        else -> ""
    }
}

/**
 * replaceLine only affects a DetailedPlaybackItem, and only when it has a rating or related items.
 */
fun Content2.buildMetadataLabel(replaceLine: Boolean = true): CharSequence {
    // Each when picks its first matching branch, so moving a branch can change which label a type
    // gets.
    return when (this) {
        is Programme -> {
            // Duration is tillTime minus sinceTimeValue in seconds, e.g. 20:00 to 21:30 gives
            // 5400. It goes negative if till comes before since.
            MetadataFormatter.formatRawData(
                ResProvider.get(),
                arrayOf(
                    UiRawData.Year(this.year),
                    UiRawData.Duration(
                        durationSeconds = this.tillTime.toEpochSecond()
                            .minus(this.sinceTimeValue.toEpochSecond())
                            .toInt()
                    ),
                    UiRawData.Genre(this.genres, true),
                    UiRawData.Countries(this.countries, true)
                ),
                MetadataFormatter.whiteColor,
                false
            )
        }

        is ProgrammeBase -> {
            MetadataFormatter.formatRawData(
                ResProvider.get(),
                arrayOf(UiRawData.Genre(this.pathSegments, true)),
                MetadataFormatter.whiteColor,
                ignoreSize = true
            )
        }

        is DetailedPlaybackItem -> {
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

            return MetadataFormatter.formatRawData(
                ResProvider.get(),
                arrayOf(
                    UiRawData.Rating(channelNumber),
                    UiRawData.VideoQuality(isLive, isCatchup),
                    UiRawData.Year(position),
                    UiRawData.Countries(genres, true),
                    UiRawData.Duration(duration),
                    UiRawData.Genre(pathSegments, true),
                    UiRawData.SeasonAndEpisode(season, episode, title)
                ),
                MetadataFormatter.whiteColor,
                replaceLine && this.hasRatingOrEpisodes()
            )
        }

        is PlaybackItem -> {
            MetadataFormatter.formatRawData(
                ResProvider.get(),
                arrayOf(
                    UiRawData.Rating(this.channelNumber),
                    UiRawData.Year(this.position),
                    UiRawData.Genre(this.pathSegments, true),
                    UiRawData.Countries(this.genres, true)
                ),
                MetadataFormatter.whiteColor
            )
        }

        else -> ""
    }
}

internal fun buildLowestPriceLabel(
    sections: List<PaymentOffer>
): String {

    // With no offer selected, the label is empty.
    val offer = sections.selectPaymentOffer()
    return if (offer != null) {

        // Divides by 100 as a Float, e.g. 1999 gives 19.99.
        val price = offer.price / 100f
        ResProvider.getFormattedText(StringIds.price_currency_pln, price)

    } else ""
}


/**
 * Items that are not detailed use schedule. Detailed items prefer the first chapter's dateTime and
 * fall back to schedule when there are no chapters or that dateTime is null.
 */
fun Content2.primaryAvailability(): ZonedDateTime? =
    if (this !is DetailedPlaybackItem) {
        schedule
    } else when {
        chapters.isEmpty() -> schedule
        else               -> chapters.first().dateTime ?: schedule
    }

private fun DetailedPlaybackItem.hasRatingOrEpisodes() : Boolean {
    // A channelNumber of -1 or below counts as absent; related items alone are enough to qualify.
    return this.channelNumber > -1 || this.relatedItems.isNotEmpty()
}
