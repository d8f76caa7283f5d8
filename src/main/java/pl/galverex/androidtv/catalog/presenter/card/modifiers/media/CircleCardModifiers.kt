/*
 * Adds a circle-shaped card element to a media modifier through three layered builders. Each
 * builder fills in one default, first the circle binder and then the no-op unbinder, and the last
 * wraps bind and unbind in a view element appended with then.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import app.catalog.CatalogItemUiModel
import com.google.android.material.card.MaterialCardView
import card.modifiers.MediaModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

public fun MediaModifier.circleCard(): MediaModifier = circleCardBound(
	bind = CircleCardBinder
)

public fun MediaModifier.circleCardBound(
	bind: (MaterialCardView, CatalogItemUiModel<*>) -> Unit,
): MediaModifier = circleCardWithUnbind(
	bind = bind,
	unbind = CircleCardUnbinder
)

/**
 * The element targets the view under the presenter's badge id, so that is the card that gets the
 * shape.
 */
public fun MediaModifier.circleCardWithUnbind(
	bind: (MaterialCardView, CatalogItemUiModel<*>) -> Unit,
	unbind: (MaterialCardView) -> Unit,
): MediaModifier = then(
	other = ViewElement(
		layoutResId = MediaCardPresenter.badgeId,
		bind = bind,
		unbind = unbind,
	)
)
