/*
 * Wraps banner data as a ContentItem, filling the grid, schedule and image16x9 fields a banner
 * lacks with blanks, zeros, false, an empty list or null.
 */
package app.home

import app.bundle.CatalogSection.TilesLayout
import app.model.Destination
import playback.Content2.ContentType
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionFilter

/**
 * Arguments reach ContentItem by position, so lead lands in description, buttonLabel in extra, and
 * ContentItem.lead gets an empty string.
 */
class BannerItem(
    index: Int,
    type: ContentType,
    deeplink: Destination,
    title: String,
    image: String,
    lead: String,
    metaData: String,
    unusedFlag: Boolean,
    highlighted: Boolean,
    subtitle: String?,
    buttonLabel: String = "",
    artwork16x9: String,
    artwork1x1: String,
    tilesLayout: TilesLayout
) : ContentItem(
    index,
    type,
    deeplink,
    title,
    image,
    "",
    0,
    0,
    false,
    emptyList(),
    null,
    "",
    lead,
    SectionFilter.createEmpty(),
    "",
    buttonLabel,
    highlighted,
    subtitle,
    artwork16x9,
    artwork1x1,
    tilesLayout = tilesLayout
)
