/*
 * Loads a catalog image into a ShimmerImageView according to the item type: banners load centered,
 * and every other non-live type loads center-cropped, with drawable as an optional placeholder.
 */
package pl.galverex.androidtv.catalog.presenter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.catalog.CatalogItemType
import pl.galverex.androidtv.catalog.ui.ShimmerImageView
import pl.galverex.androidtv.catalog.utils.binding.setImageExt

internal fun ShimmerImageView.loadImage(
    type: CatalogItemType,
    imageUri: Uri,
    drawable: Drawable? = null,
) {
    // LIVE and OTT_LIVE only clear the current drawable; imageUri and drawable are ignored for
    // them.
    when (type) {
        CatalogItemType.LIVE,
        CatalogItemType.OTT_LIVE,
             ->  setImageDrawable(null)
        else ->
            this.setImageExt(
                url = imageUri,
                placeholder = drawable,
                scaleType = if (type == CatalogItemType.BANNER) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_CROP
            )
    }
}
