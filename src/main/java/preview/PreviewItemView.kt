package preview

import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams

/**
 * The preview area above the catalog grid (CatalogPreviewView): it shows the focused item and, if
 * asked to, plays its video preview.
 */
interface PreviewItemView {

    fun bindItem(item: CatalogItemUiModel<*>, shouldAutoPlay: Boolean)

    fun clearItem()

    fun setVideoPreviewMuted(muted: Boolean)

    fun updateItem(item: CatalogItemUiModel<*>?, shouldAutoPlay: Boolean)

    fun getVideoPreviewParams(itemId: Int): VideoPreviewParams?
}
