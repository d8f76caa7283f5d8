/*
 * Builds a DetailOverviewUiModel for the detail overview from any Content2. toUiModel branches on
 * the runtime type (PlaybackItem, Bundle, ProgramInfo, Programme, DetailedPlaybackItem). It takes
 * its price, availability, metadata and quality text from the package-level build helpers. The
 * optional programmeBase and episode act as fallbacks for pricing, the badge and the access flags.
 */
package app.epg2

import android.net.Uri
import app.model.programme.Episode
import playback.Content2
import playback.PlaybackItem
import playback.ProgramInfo
import playback.isPremium
import pl.draribex.mobile.tv.ui.model.DetailOverviewUiModel
import pl.draribex.mobile.tv.utils.AvailabilityResolver
import pl.draribex.mobile.tv.utils.getDisplayTitle
import pl.draribex.mobile.tv.utils.binding.ratingIconFor
import ui.preview.AvailabilityStatus
import androidx.core.text.HtmlCompat
import org.threeten.bp.ZonedDateTime
import playback.DetailedPlaybackItem
import app.model.programme.Programme
import app.bundle.Bundle

/**
 * Maps domain [Content2] items into UI-ready [DetailOverviewUiModel] instances.
 */
object ChannelItemMapper {

    /**
     * isLoginRequired, isPayable and paymentSchedules read the episode first, then item when it is
     * a ProgramInfo, then programmeBase. For example, with no episode, a non-ProgramInfo item and
     * a ProgramInfo programmeBase whose isActive is true, isPayable is true. If none of these
     * yields a value, the flag is false. A Bundle hides the metadata container and gets the
     * extended description. Description HTML is flattened to plain text with HtmlCompat.fromHtml
     * and flags 0. availability.second becomes text only when it is neither maxOfDay nor minOfDay.
     * till comes from primaryAvailability.
     */
    fun toUiModel(
        item: Content2,
        availability: Pair<Boolean, ZonedDateTime>,
        programmeBase: Content2? = null,
        episode: Episode? = null,
        durationSeconds: Int? = null,
        channelName: String = ""
    ): DetailOverviewUiModel {

        // Only a PlaybackItem supplies a category. It fills originalTitle, and a blank category
        // hides that field.
        val category = when (item) {
            is PlaybackItem -> item.category
            else -> ""
        }

        // availability.first is passed as the isLive flag, so price is empty whenever it is true.
        val price = buildPriceLabel(programmeBase ?: item, availability.first)

        // showPriceLabel needs a non-empty price and a false availability.first. Items that are not
        // a PlaybackItem get channelNumber -2, position 0 and false flags. lowestPriceLabel and
        // requiresPurchase read only item's own sections. appendEpisodeNumber is false only for a
        // SERIAL with no episode.
        return DetailOverviewUiModel(
            title = item.getDisplayTitle(),
            originalTitle = category,

            subtitle = item.buildMetadataLabel().toString(),
            isOriginalTitleVisible = category.isNotBlank(),

            isMetaDataContainerVisible = item !is Bundle,
            lead = (item as? PlaybackItem)?.code ?: "",
            description = when (item) {
                is PlaybackItem -> HtmlCompat.fromHtml(item.description, 0).toString()
                is Bundle -> HtmlCompat.fromHtml(item.description, 0).toString()
                else -> ""
            },
            isExtendedDescription = item is Bundle,

            isLoginRequired = (episode ?: item as? ProgramInfo)?.isVisible ?: (programmeBase as? ProgramInfo)?.isVisible ?: false,
            isPayable = (episode ?: item as? ProgramInfo)?.isActive ?: (programmeBase as? ProgramInfo)?.isActive ?: false,
            hasTrailer = (item as? PlaybackItem)?.isAvailable ?: false,
            rating = (item as? PlaybackItem)?.channelNumber ?: -2,
            year = (item as? PlaybackItem)?.position ?: 0,

            paymentSchedules = (episode ?: item as? ProgramInfo)?.sections?.isNotEmpty() ?: (programmeBase as? ProgramInfo)?.sections?.isNotEmpty() ?: false,
            isPaid = availability.first,
            infoPrice = price,
            isPriceVisible = availability.first.not() && price.isNotEmpty(),
            isHd = (item as? PlaybackItem)?.isPremium ?: false,
            ageRatingImgResId = when (item) {
                is PlaybackItem -> ratingIconFor(item.channelNumber)
                else -> 0
            },
            availability = buildAvailabilityLabel(availability.second).toString(),
            imageArt16x9Uri = when (item) {
                is PlaybackItem -> item.rating.orEmpty()
                is Bundle -> item.imageArt16x9Uri
                else -> ""
            },
            badge = mapSource(programmeBase ?: item),
            type = item.type,
            priceText = buildLowestPriceLabel((item as? ProgramInfo)?.sections ?: emptyList()),
            isInFuture = (item as? ProgramInfo)?.sections?.isNotEmpty() ?: false,
            catchUpTill = (item as? Programme)?.catchupTill,
            since = item.window,
            till = item.primaryAvailability(),
            titleImageUri = item.posterUrl2?.let { Uri.parse(it) },
            isAutoplay = item.isBookmarked,
            bookmarkWatchedTime = durationSeconds,
            duration = item.serialId,
            advisorList = (item as? DetailedPlaybackItem)?.relatedItems ?: emptyList(),
            channel = channelName,
            isHdOrUhd = item.buildVideoQualityLabel().toString(),
            isPlayable = item.type != Content2.ContentType.SERIAL || episode != null,
            showRecommendations = (item as? DetailedPlaybackItem)?.isAvailable2 ?: false
        )
    }

    /**
     * toUiModel passes programmeBase ahead of item, so a given parent decides the badge.
     */
    fun mapSource(item: Content2): AvailabilityStatus {
        // Only a PlaybackItem is resolved through AvailabilityResolver.resolveProductStatus. Any
        // other Content2 gets UNKNOWN.
        return when (item) {
            is PlaybackItem -> AvailabilityResolver.resolveProductStatus(item)
            else -> AvailabilityStatus.UNKNOWN
        }
    }
}
