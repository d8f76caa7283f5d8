/*
 * Supplies the two preview views: a VideoPreviewLayout for the video and a CatalogPreviewView as
 * the overlay, each built from the given context without attributes.
 */
package app.preview

import android.content.Context
import preview.PreviewItemView
import app.previewapi.VideoPreviewFactory
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewView
import pl.galverex.preview.VideoPreviewLayout

class PreviewFactory : VideoPreviewFactory {

    override fun createPreview(context: Context): VideoPreviewView {
        return VideoPreviewLayout(context)
    }

    override fun createOverlay(context: Context): PreviewItemView {
        return CatalogPreviewView(context)
    }
}
