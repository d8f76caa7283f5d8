package pl.draribex.mobile.tv.ui.gui.purchased

import app.model.Category
import app.model.Destination
import app.model.programme.ProgrammeInfo
import app.payment.PaymentItem
import org.threeten.bp.ZonedDateTime
import playback.PlaybackItem
import pl.draribex.mobile.tv.ui.model.SectionItemUiModel

/**
 * Builds UI models from payment records. Only the product fields and since/till of a PaymentItem
 * carry over; every other field gets a fixed empty, null or false value.
 */
object PurchasedItemMapper {

    /**
     * An empty list maps to an empty list.
     */
    fun toVideoItems(list: List<PaymentItem>) = list.map {
        SectionItemUiModel(sectionItem = toPurchasedVideo(it))
    }

    /**
     * The one product cover image fills every artwork slot. A null since or till falls back to the current
     * time, read separately for each, so the two can differ slightly.
     */
    fun toPurchasedVideo(item: PaymentItem): PlaybackItem =
        PurchasedVideo(
            lead = item.product.lead,
            description = "",
            image3x4Uri = "",
            deeplink = Destination.Purchased,
            position = item.product.year,
            logoImageUri = item.product.coverImageUri,
            imageCover16x9Uri = item.product.coverImageUri,
            imageArt16x9Uri = item.product.coverImageUri,
            image1x1Uri = item.product.coverImageUri,
            genres = emptyList(),
            tags = emptyList(),
            actors = emptyList(),
            directors = emptyList(),
            mainCategory = Category.empty,
            displaySchedules = emptyList(),
            isPromoted = false,
            isRentable = false,
            isDownloadable = false,
            countries = emptyList(),
            screenWriters = emptyList(),
            audioLanguages = emptyMap(),
            subtitleLanguages = emptyList(),
            id = item.product.id,
            type = item.product.type,
            title = item.product.title,
            isWatchable = false,
            isPaid = false,
            isAdult = false,
            isAvailable = false,
            ageRating = item.product.rating,
            since = item.since ?: ZonedDateTime.now(),
            till = item.till ?: ZonedDateTime.now(),
            previewDataUrl = "",
            platforms = emptyList(),
            producers = emptyList(),
            composers = emptyList(),
            originalTitle = "",
            streamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
            artwork16x9Uri = item.product.coverImageUri,
            artwork1x1Uri = item.product.coverImageUri,
            previewDataUrl_ = null,
            posterUrl = null
        )
}
