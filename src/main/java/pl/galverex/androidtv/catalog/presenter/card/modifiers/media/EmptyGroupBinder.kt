package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.view.ViewGroup
import app.catalog.CatalogItemUiModel

/**
 * Named binder for card modifiers that do not need binding logic.
 */
internal object EmptyGroupBinder : (ViewGroup, CatalogItemUiModel<*>) -> Unit {
	/**
	 * Ignores both the group and the model; the inflated view keeps its initial look.
	 */
	private fun ignoreGroupBind(group: ViewGroup, model: CatalogItemUiModel<*>) {
		// no-op
	}

	override fun invoke(
		group: ViewGroup,
		model: CatalogItemUiModel<*>,
	) {
		ignoreGroupBind(group, model)
	}
}
