package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import app.catalog.CatalogItemUiModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import card.modifiers.MediaModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

/**
 * Progress bar modifier bound to progress element in a card.
 */
public fun MediaModifier.progressBar(): MediaModifier = progressBarBound(
	bind = ProgressBarBinder
)

/**
 * Custom-bind version of [progressBar].
 *
 * Unbind part uses named no-op [ProgressBarUnbinder].
 */
public fun MediaModifier.progressBarBound(
	bind: (LinearProgressIndicator, CatalogItemUiModel<*>) -> Unit,
): MediaModifier = progressBarWithUnbind(
	bind = bind,
	unbind = ProgressBarUnbinder,
)

/**
 * Targets the view found by MediaCardPresenter.progressId; unlike progressVisibility, which
 * toggles the material card, this binds the progress indicator itself.
 */
public fun MediaModifier.progressBarWithUnbind(
	bind: (LinearProgressIndicator, CatalogItemUiModel<*>) -> Unit,
	unbind: (LinearProgressIndicator) -> Unit,
): MediaModifier = then(
	other = ViewElement(
		layoutResId = MediaCardPresenter.progressId,
		bind = bind,
		unbind = unbind,
	)
)
