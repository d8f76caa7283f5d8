package app.model2

import app.bundle.CatalogSection
import app.model.Destination
import playback.Content2
import org.threeten.bp.ZonedDateTime

/**
 * Adds the ottLive fields and the two ZonedDateTime fields to ContentItem. genres is not forwarded, so
 * it always stays empty. ottLiveOrder defaults to 0 but is nullable, so an explicit null is
 * accepted.
 */
open class OttLiveItem(
    contentId: Int,

    type: Content2.ContentType,
    source: Destination?,
    val posterImage: ZonedDateTime?,
    val backdropImage: ZonedDateTime?,
    imageModel: ImageSet,
    rank: Int,
    highlighted: Boolean,
    index: Int,

    val ottLiveTitle: String,
    val ottLiveColor: String,

    title: String,
    lead: String,

    description: String,

    metaData: MetaData,
    paidProductInfo: ContentState,

    productBadge: String,

    priority: Int?,

    premium: Boolean = false,

    label: Label?,

    extra: Any?,

    width: Int,
    height: Int,


    locked: Boolean,
    subtitle: String?    = null,

    val ottLiveOrder: Int?   = 0,

    tilesLayout: CatalogSection.TilesLayout,

) : ContentItem(
    contentId = contentId,
    type = type,
    source = source,
    premium = premium,
    imageModel = imageModel,
    rank = rank,
    highlighted = highlighted,
    index = index,
    title = title,
    lead = lead,
    description = description,
    metaData = metaData,
    paidProductInfo = paidProductInfo,
    productBadge = productBadge,
    priority = priority,
    label = label,
    extra = extra,
    width = width,
    height = height,
    locked = locked,
    subtitle = subtitle,
    tilesLayout = tilesLayout
)
