/*
 * Forwards each of its constructor arguments unchanged to ContentItem and adds no fields of its
 * own. It takes no genres argument, so every ContentTile keeps the empty default list. Unlike
 * ContentItem, it gives premium and subtitle no default, so callers must pass both. Its argument
 * order also differs from ContentItem's, so positional calls must follow this list.
 */
package app.model2

import app.bundle.CatalogSection
import app.model.Destination
import playback.Content2

open class ContentTile(
        contentId: Int,

        type: Content2.ContentType,
        source: Destination?,
        imageModel: ImageSet,
        rank: Int,
        highlighted: Boolean,
        index: Int,

        title: String,
        lead: String,

        description: String,

        metaData: MetaData,
        paidProductInfo: ContentState,

        productBadge: String,

        priority: Int?,

        premium: Boolean,

        label: Label?,

        extra: Any?,

        width: Int,
        height: Int,


        locked: Boolean,
        subtitle: String?,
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
