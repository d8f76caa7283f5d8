/*
 * Adds an image element to a media modifier. The caller's binder runs against the view with the
 * presenter's rating id, and the short form fills in a no-op unbinder.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import androidx.appcompat.widget.AppCompatImageView
import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

/**
 * Image modifier bound to rating image element in a card.
 */
public fun MediaModifier.imageView(
	bind: (AppCompatImageView, CatalogItemUiModel<*>) -> Unit,
): MediaModifier = imageViewWithUnbind(
	bind = bind,
	unbind = ImageViewUnbinder,
)

/**
 * Use this form when the image needs its own cleanup on unbind.
 */
public fun MediaModifier.imageViewWithUnbind(
	bind: (AppCompatImageView, CatalogItemUiModel<*>) -> Unit,
	unbind: (AppCompatImageView) -> Unit,
): MediaModifier = then(
	other = ViewElement(
		layoutResId = MediaCardPresenter.ratingId,
		bind = bind,
		unbind = unbind,
	)
)
