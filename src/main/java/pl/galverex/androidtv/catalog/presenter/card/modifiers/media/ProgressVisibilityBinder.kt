package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.view.View
import app.catalog.CatalogItemUiModel
import catalog.util.setVisible

/**
 * Progress visibility is shown only when [CatalogItemUiModel.playTime] is greater than zero.
 */
internal object ProgressVisibilityBinder : (View, CatalogItemUiModel<*>) -> Unit {
	private fun applyProgressVisibility(view: View, model: CatalogItemUiModel<*>) {
		// Zero and negative playTime both hide. Visibility is set on every bind, so a reused view
		// drops the previous item's state.
		view.setVisible(model.playTime > 0)
	}

	override fun invoke(
		view: View,
		model: CatalogItemUiModel<*>,
	) {
		applyProgressVisibility(view, model)
	}
}
