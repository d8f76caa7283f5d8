/*
 * Adds the card's main image element, bound to the presenter's image id, through the same
 * three-level builder chain as the other card modifiers. It also provides loadImage, which turns
 * an item type and a uri into what the image view shows.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.ShimmerImageView
import pl.galverex.androidtv.catalog.utils.binding.bindImage

public fun MediaModifier.shimmerImage(): MediaModifier = shimmerImageBound(
	bind = ShimmerImageBinder
)

public fun MediaModifier.shimmerImageBound(
	bind: (ShimmerImageView, CatalogItemUiModel<*>) -> Unit,
): MediaModifier = shimmerImageWithUnbind(
	bind = bind,
	unbind = ShimmerImageUnbinder,
)

public fun MediaModifier.shimmerImageWithUnbind(
	bind: (ShimmerImageView, CatalogItemUiModel<*>) -> Unit,
	unbind: (ShimmerImageView) -> Unit,
): MediaModifier = then(
	other = ViewElement(
		layoutResId = MediaCardPresenter.imageId,
		bind = bind,
		unbind = unbind,
	)
)

public fun loadImage(view: ShimmerImageView, itemType: CatalogItemType, uri: Uri?, errorDrawable: Drawable? = null) {
	when (itemType) {
		// Live and OTT live items get a cleared image, and the uri is ignored.
		CatalogItemType.LIVE, CatalogItemType.OTT_LIVE -> {
			view.setImageDrawable(null)
		}

		else -> {
			// errorDrawable is passed through as given and is null unless the caller supplies one.
			view.bindImage(
				uri = uri,
				errorDrawable = errorDrawable,
				scaleType = when (itemType) {
					// A banner is shown centered without scaling; every other type is
					// center-cropped to fill the view.
					CatalogItemType.BANNER -> ImageView.ScaleType.CENTER
					else -> ImageView.ScaleType.CENTER_CROP
				}
			)
		}
	}
}
