package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.view.View
import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

/**
 * Progress visibility modifier bound to the material card.
 *
 * The modifier controls visibility depending on whether [CatalogItemUiModel.playTime] is greater
 * than zero.
 */
public fun MediaModifier.progressVisibility(): MediaModifier = progressVisibilityBound(
	bind = ProgressVisibilityBinder
)

/**
 * Custom-bind version of progress visibility modifier.
 *
 * Unbind part uses named no-op [ProgressVisibilityUnbinder].
 */
public fun MediaModifier.progressVisibilityBound(
	bind: (View, CatalogItemUiModel<*>) -> Unit,
): MediaModifier = progressVisibilityWithUnbind(
	bind = bind,
	unbind = ProgressVisibilityUnbinder,
)

/**
 * Lowest-level form: attaches bind and unbind to the view found by
 * MediaCardPresenter.materialCardId, so this hides or shows that whole card view, not a separate
 * progress view.
 */
public fun MediaModifier.progressVisibilityWithUnbind(
	bind: (View, CatalogItemUiModel<*>) -> Unit,
	unbind: (View) -> Unit,
): MediaModifier = then(
	other = ViewElement(
		layoutResId = MediaCardPresenter.materialCardId,
		bind = bind,
		unbind = unbind,
	)
)
