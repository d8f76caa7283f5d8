/*
 * Unbinder for the progress indicator that does nothing, so max, progress and visibility keep
 * their last bound values.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import com.google.android.material.progressindicator.LinearProgressIndicator

internal object ProgressBarUnbinder : (LinearProgressIndicator) -> Unit {
	private fun unbindProgress(view: LinearProgressIndicator) {
		// no-op
	}

	override fun invoke(view: LinearProgressIndicator) {
		unbindProgress(view)
	}
}
