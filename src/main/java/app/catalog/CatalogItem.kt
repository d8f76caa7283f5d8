package app.catalog

import android.net.Uri
import app.catalog.image.CatalogItemImageUiModel
import pl.galverex.androidtv.catalog.R
import ui.preview.AvailabilityStatus
import catalog.util.ResourceResolver
import app.metadata.ContentTags

/**
 * Base for simple catalog entries. Most presenter fields are fixed to empty or zero, index and
 * spanCount are 1, and the tile title is shown only when showText is set.
 */
abstract class CatalogItem(
    sectionId: Int,
    itemId: Int,
    title: String,
    itemType: CatalogItemType,
    imagePreview: Uri = ResourceResolver.getUriFromResource(R.drawable.ixdador_tab_catalog_preview_background),
    payload: Any?,
    showText: Boolean,
    tilesLayout: TilesLayout
) : CatalogItemUiModel<Any?>(
    sectionId,
    itemId,
    itemType,
    null,
    CatalogItemImageUiModel(Uri.EMPTY, imagePreview, ""),
    0,
    false,
    0,
    title,
    "",
    "",
    ContentTags.empty(),
    PaidProductInfo.empty(),
    AvailabilityStatus.UNKNOWN,
    null,
    badge = null,
    customData = payload,
    xAxis = 1,
    yAxis = 1,
    showTileTitle = showText,
    tilesLayout = tilesLayout,
)
