package app.previewapi

import android.content.Context
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewView
import preview.PreviewItemView

/**
 * Makes the catalog's preview views: the video player area and the overlay that describes the
 * focused item.
 */
interface VideoPreviewFactory {

    fun createPreview(context: Context): VideoPreviewView

    fun createOverlay(context: Context): PreviewItemView
}
