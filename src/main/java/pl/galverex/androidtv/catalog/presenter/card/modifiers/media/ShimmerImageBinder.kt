/*
 * Chooses what the card's shimmer image shows for each kind of item. A live channel with a
 * non-empty logo shows the logo, or a solid color while focused. Product tiles show nothing, and
 * every other model goes to loadImage with its item type and image uri.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.net.Uri
import app.catalog.CatalogItemUiModel
import colors.parseColorSafe
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import pl.galverex.androidtv.catalog.ui.ShimmerImageView
import pl.galverex.androidtv.catalog.utils.binding.bindImage

internal object ShimmerImageBinder : (ShimmerImageView, CatalogItemUiModel<*>) -> Unit {
	private fun applyShimmerMedia(view: ShimmerImageView, model: CatalogItemUiModel<*>) {
		// Branch order matters: an OttLiveUiModel with an empty logo skips the first branch and
		// is handled by loadImage using model.type.
		when {
			model is OttLiveUiModel && model.iImageUiModel.logo.isNotEmpty() -> {
				if (model.isItemFocused) {
					// Clearing the drawable first keeps a logo from an earlier bind from covering
					// the background color.
					view.setImageDrawable(null)
					view.setBackgroundColor(parseColorSafe(model.liveColor))
				} else {
					view.bindImage(
						uri = Uri.parse(model.iImageUiModel.logo),
					)
				}
			}

			model is ProductTileUiModel -> {
				// Product tiles get a cleared image; no uri is loaded for them.
				view.setImageDrawable(null)
			}

			else -> {
				loadImage(
					view = view,
					itemType = model.type,
					uri = model.iImageUiModel.itemImageUri
				)
			}
		}
	}

	override fun invoke(
		view: ShimmerImageView,
		model: CatalogItemUiModel<*>,
	) {
		applyShimmerMedia(view, model)
	}

}
