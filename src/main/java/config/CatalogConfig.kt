package config

import android.content.Context
import layout.CatalogLayoutConfig
import layout.TileSize
import pl.galverex.androidtv.catalog.ui.preview.CatalogPreviewView

/**
 * App-wide settings of the catalog screens; the app may replace the tile size and the preview
 * view before the first catalog screen is created.
 */
object CatalogConfig {

    fun interface PreviewViewFactory {
        fun create(context: Context): CatalogPreviewView
    }

    var tileSize: TileSize = TileSize.BIG

    var previewViewFactory: PreviewViewFactory = PreviewViewFactory { context -> CatalogPreviewView(context) }

    fun createLayoutConfig(topBannerGuidelinePercent: Float, previewBottomOffsetPercent: Float): CatalogLayoutConfig =
        CatalogLayoutConfig(topBannerGuidelinePercent, previewBottomOffsetPercent, tileSize)
}
