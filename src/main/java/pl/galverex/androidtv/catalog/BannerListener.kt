/*
 * Callback for clicks on banner buttons, optionally carrying video preview parameters.
 */
package pl.galverex.androidtv.catalog

import app.catalog.ButtonCatalogItem
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams

interface BannerListener<DEEPLINK : Any?> {
    fun onClickBannerButton(button: ButtonCatalogItem<DEEPLINK>, params: VideoPreviewParams? = null)
}
