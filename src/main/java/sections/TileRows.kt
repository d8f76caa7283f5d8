package sections

import android.net.Uri
import app.content.ContentItem
import app.content.PaidItem
import mapper.CatalogItemMapper
import model.catalog.ProductItem

/**
 * The bundles as the tiles of the bundle grid, one per bundle in order. A tile's position in the
 * grid is its id and the section id of its elements; its items are the bundle's elements (carried
 * in the payload) mapped with rows and maxItems as x and y axis, the two numbers of gridSize
 * ("3x4" gives 3 and 4).
 */
@Suppress("UNCHECKED_CAST")
fun <DEEPLINK> List<PaidItem<DEEPLINK>>.mapToTileRows(
    gridSize: String,
    rows: Int,
    maxItems: Int,
    mapper: CatalogItemMapper<DEEPLINK>
): List<ProductItem> = mapIndexed { row, bundle ->
    val elements = (bundle.payload as? List<ContentItem<DEEPLINK>>).orEmpty()
    ProductItem(
        id = row,
        catalogId = bundle.itemId,
        title = bundle.title,
        type = bundle.type,
        imagePreview = Uri.parse(bundle.itemImageUri),
        lead = bundle.lead,
        description = bundle.description,
        items = elements.map { mapper.map(it, row, rows, maxItems) },
        paymentSchedules = bundle.paymentSchedules,
        metaData = bundle.metaData,
        paidProductInfo = bundle.paidProductInfo,
        enabled = bundle.isPaid,
        badge = bundle.badge,
        customData = null,
        rating = bundle.ageRating,
        duration = 0,
        hasTrailer = false,
        tilesLayout = bundle.tilesLayout
    )
}
