/*
 * No-op unbinder for the progress visibility element; the card keeps its last visibility.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.view.View

internal object ProgressVisibilityUnbinder : (View) -> Unit {
	private fun unbindView(view: View) {
		// no-op
	}

	override fun invoke(view: View) {
		unbindView(view)
	}
}
