/*
 * Represents a catalog bundle as an immutable data class that also acts as playback content. The
 * constructor properties hold the catalog data. The overriding getters below expose them through
 * the Content2 and ProgramInfo contracts, each reading a constructor property or returning a
 * constant, so nothing extra is stored.
 */
package app.bundle

import app.payment.PaymentOffer
import org.threeten.bp.ZonedDateTime
import playback.Content2
import playback.ProgramInfo

/**
 * Equality, hashCode and copy cover every constructor property; showTrailer and provider have
 * defaults, so callers may omit them. Since items holds Content2 and Bundle is itself Content2, a
 * bundle can contain other bundles.
 */
data class Bundle(
    override val id: Int,
    override val title: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    val serialTitle: String?,
    val payableSince: ZonedDateTime?,
    val payableTill: ZonedDateTime?,
    val paymentSchedules: List<PaymentOffer>,
    val loginRequired: Boolean,
    val image3x4Uri: String,
    val imageArt16x9Uri: String,
    val imageCover16x9Uri: String,
    val description: String,
    val items: List<Content2>?,
    val layoutType: CatalogSection.LayoutType,
    val contentType: CatalogSection.ContentType,
    val catalogType: CatalogSection.SectionType,
    val tilesAspect: String?,
    val showTrailer:Boolean = false,
    val slug: String?,
    val image16x9: String?,
    val image4x3 :String?,
    val rank:Int?,
    val showTileTitle: Boolean?,
    val tilesLayout: CatalogSection.TilesLayout,
    val titleImageUri: String?,
    val isAutoplay: Boolean,
    val duration: Int?,
    val artwork16x9Uri: String,
    val artwork1x1Uri: String,
    val szarpId: String?,
    val websiteId: String?,
    val provider: String? = null
):Content2(), ProgramInfo {
    /**
     * A fixed BUNDLE tag, so code branching on type can select bundle handling.
     */
    override val type: ContentType
        get() = ContentType.BUNDLE
    /**
     * Always true, whatever since and till hold.
     */
    override val isActive: Boolean
        get() = true
    override val subtitle: String?
        get() = artwork1x1Uri
    override val imageUrl: String?
        get() = serialTitle
    override val thumbnailUrl: String
        get() = artwork16x9Uri
    /**
     * Returns the very list held by paymentSchedules, not a copy.
     */
    override val sections: List<PaymentOffer>
        get() = paymentSchedules
    override val window: ZonedDateTime?
        get() = since
    override val schedule: ZonedDateTime?
        get() = till
    override val isVisible: Boolean
        get() = loginRequired
    override val startTime: ZonedDateTime?
        get() = payableSince
    override val endTime: ZonedDateTime?
        get() = payableTill
    override val posterUrl2: String?
        get() = titleImageUri
    override val isBookmarked: Boolean
        get() = isAutoplay
    override val serialId: Int?
        get() = duration
}
