package pl.galverex.androidtv.catalog.ui.activity.action

import app.catalog.CatalogItemType
import app.catalog.ItemSource
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import preview.PreviewItemView

/**
 * The preview of the focused item: where it is shown and how its video is started and stopped.
 */
interface VideoPreviewAction<DEEPLINK> {

    fun getPreviewView(): PreviewItemView?

    fun getVideoPreviewParams(itemId: Int): VideoPreviewParams? = getPreviewView()?.getVideoPreviewParams(itemId)

    fun playPreview(
        id: Int,
        type: CatalogItemType,
        deepLink: DEEPLINK?,
        isPlayable: Boolean,
        previewParams: VideoPreviewParams?,
        itemSource: ItemSource? = null,
        hasFocus: Boolean,
        previewSource: String? = null
    )

    fun stopPreview()
}
