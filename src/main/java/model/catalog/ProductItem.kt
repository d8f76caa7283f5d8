/*
 * Catalog UI model for a product, adding its child items, payment offers and enabled flag, and
 * usable as a search result.
 */
package model.catalog

import android.net.Uri
import app.agreement.model.ProductOffer
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.image.CatalogItemImageUiModel
import app.metadata.ContentTags
import shared.app.base.domain.model.search.SearchItem
import ui.preview.AvailabilityStatus

/**
 * Only imagePreview reaches the image model, with Uri.EMPTY and an empty string in its other
 * slots; the tile is fixed at 1 by 1 with its title shown, and availability starts as UNKNOWN.
 */
class ProductItem(
    id: Int,
    catalogId: Int,
    title: String,
    type: CatalogItemType,
    imagePreview: Uri,
    lead: String,
    description: String,
    val items: List<CatalogItemUiModel<*>>,
    private val paymentSchedules: List<ProductOffer>,
    metaData: ContentTags,
    paidProductInfo: PaidProductInfo,
    val enabled: Boolean,
    badge: BadgeUiModel?,
    customData: Any?,
    rating: Int,
    duration: Int,
    hasTrailer: Boolean,
    tilesLayout: TilesLayout,
) : CatalogItemUiModel<Any?>(
    id,
    catalogId,
    type,
    null,
    CatalogItemImageUiModel(Uri.EMPTY, imagePreview, ""),
    0,
    hasTrailer,
    duration,
    title,
    lead,
    description,
    metaData,
    paidProductInfo,
    AvailabilityStatus.UNKNOWN,
    rating,
    badge = badge,
    customData = customData,
    xAxis = 1,
    yAxis = 1,
    showTileTitle = true,
    tilesLayout = tilesLayout,
), SearchItem
