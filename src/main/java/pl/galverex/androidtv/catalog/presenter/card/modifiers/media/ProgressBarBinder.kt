package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import app.catalog.CatalogItemUiModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import catalog.util.setVisible

/**
 * Progress bar binding policy.
 *
 * - `max` always mirrors [CatalogItemUiModel.durationSecs]
 * - `progress` mirrors [CatalogItemUiModel.playTime]
 * - visibility is enabled only when `playTime > 0`
 */
internal object ProgressBarBinder : (LinearProgressIndicator, CatalogItemUiModel<*>) -> Unit {
	private fun applyProgress(view: LinearProgressIndicator, model: CatalogItemUiModel<*>) {
		// max is set before progress, since a ProgressBar clamps progress to the current max;
		// playTime 900 with durationSecs 3600 fills a quarter.
		view.max = model.durationSecs

		view.progress = model.playTime

		view.setVisible(model.playTime > 0)
	}

	override fun invoke(
		view: LinearProgressIndicator,
		model: CatalogItemUiModel<*>,
	) {
		applyProgress(view, model)
	}
}
