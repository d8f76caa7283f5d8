/*
 * Gives a card a circular outline by combining a base medium-component shape style with a circle
 * overlay style into a shape appearance model that replaces the card's current one; the item model
 * is not read.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import app.catalog.CatalogItemUiModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import pl.galverex.androidtv.catalog.StyleRes

internal object CircleCardBinder : (MaterialCardView, CatalogItemUiModel<*>) -> Unit {
	private fun applyCircleShape(view: MaterialCardView, model: CatalogItemUiModel<*>) {
		// A fresh model is built on each bind, and the overlay style's attributes are applied over
		// the base style, so the overlay decides the corners.
		view.shapeAppearanceModel = ShapeAppearanceModel.builder(
			view.context,
			StyleRes.ShapeAppearance_MaterialComponents_MediumComponent,
			StyleRes.ShapeAppearanceOverlay_App_CardView_Circle,
		).build()
	}

	override fun invoke(
		view: MaterialCardView,
		model: CatalogItemUiModel<*>,
	) {
		applyCircleShape(view, model)
	}
}
