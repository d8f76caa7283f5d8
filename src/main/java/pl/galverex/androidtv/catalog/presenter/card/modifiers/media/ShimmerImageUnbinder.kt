/*
 * No-op unbinder for the shimmer image; the last image or background color stays on the view.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import pl.galverex.androidtv.catalog.ui.ShimmerImageView

internal object ShimmerImageUnbinder : (ShimmerImageView) -> Unit {
	private fun unbindShimmerImage(view: ShimmerImageView) {
		// no-op
	}

	override fun invoke(view: ShimmerImageView) {
		unbindShimmerImage(view)
	}
}
