/*
 * FrameLayout that, when constructed, gets a preview overlay from the shared player factory, keeps
 * a reference to it and adds it as a child. Each further attachPreviewView call adds another
 * overlay and replaces the reference.
 */
package pl.galverex.androidtv.catalog.ui.preview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import playerfactory.PlayerFactoryHolder
import preview.PreviewItemView

class CatalogPreviewViewContainer(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    var catalogPreviewView: PreviewItemView? = null

    init {
        attachPreviewView()
    }

    private fun createPreviewView() = PlayerFactoryHolder.videoPreviewFactory.createOverlay(context)

    fun attachPreviewView() {
        catalogPreviewView = createPreviewView()

        // The overlay must be a ViewGroup, or this cast throws.
        addView(catalogPreviewView as ViewGroup)
    }
}
