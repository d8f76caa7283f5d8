/*
 * Unbinder paired with the circle card binder; it leaves the card untouched, so its shape stays
 * set.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import com.google.android.material.card.MaterialCardView

internal object CircleCardUnbinder : (MaterialCardView) -> Unit {
	private fun unbindCard(view: MaterialCardView) {
		// no-op
	}

	override fun invoke(view: MaterialCardView) {
		unbindCard(view)
	}
}
