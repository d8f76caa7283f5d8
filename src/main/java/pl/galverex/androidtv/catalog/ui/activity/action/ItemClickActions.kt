/*
 * Declares how a screen opens a catalog item on click. Its helpers read video preview parameters
 * for a row from the preview view or hide that view. Both helpers do nothing, or return null, when
 * getPreviewView gives null.
 */
package pl.galverex.androidtv.catalog.ui.activity.action

import app.catalog.CatalogItemType
import app.catalog.RelatedItemInfo
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import preview.PreviewItemView

interface ItemClickActions<DEEPLINK> {

    fun getPreviewView(): PreviewItemView?

    fun clickItem(
            rowPosition: Int,
            type: CatalogItemType,
            deeplink: DEEPLINK,
            archive: Boolean = false,
            previewParams: VideoPreviewParams? = null,
            relatedItem: RelatedItemInfo? = null,
            loadResumePosition: Boolean,
            dataId: String? = null)

    object ItemClickActionsDefaults {

        fun <DEEPLINK> getPreviewParams(self: ItemClickActions<DEEPLINK>, rowPos: Int) =
                self.getPreviewView()?.getVideoPreviewParams(rowPos)

        fun <DEEPLINK> hidePreview(self: ItemClickActions<DEEPLINK>) {
            (self.getPreviewView() as? android.view.View)?.visibility = android.view.View.INVISIBLE
        }
    }
}
