/*
 * Unbinder for the rating image element that does nothing, leaving the bound image in place.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import androidx.appcompat.widget.AppCompatImageView

internal object ImageViewUnbinder : (AppCompatImageView) -> Unit {
	private fun unbindImageView(view: AppCompatImageView) {
		// no-op
	}

	override fun invoke(view: AppCompatImageView) {
		unbindImageView(view)
	}
}
