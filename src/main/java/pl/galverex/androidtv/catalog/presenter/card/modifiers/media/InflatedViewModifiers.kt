/*
 * Appends elements whose views are created by an inflate function rather than found by id,
 * wrapping that function with a binder and an unbinder in a view group element. The short form
 * pairs it with no-op binding.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.view.View
import android.view.ViewGroup
import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.ViewGroupElement

/**
 * Low-level modifier for attaching custom inflated view and optional binder/unbinder.
 */
public fun MediaModifier.inflateWith(
	inflate: (ViewGroup) -> View,
): MediaModifier = inflateWithBinding(
	inflate = inflate,
	bind = EmptyGroupBinder,
	unbind = EmptyGroupUnbinder,
)

public fun MediaModifier.inflateWithBinding(
	inflate: (ViewGroup) -> View,
	bind: (ViewGroup, CatalogItemUiModel<*>) -> Unit,
	unbind: (ViewGroup) -> Unit,
): MediaModifier = then(
	other = ViewGroupElement(
		inflate = inflate,
		bind = bind,
		unbind = unbind,
	)
)

/**
 * Show-more and the shimmer placeholder are fixed views with no per-item data, hence the no-op
 * binder and unbinder.
 */
public fun MediaModifier.showMore(): MediaModifier = inflateWith(
	inflate = ShowMoreViewInflater
)

public fun MediaModifier.shimmerPlaceholder(): MediaModifier = inflateWith(
	inflate = ShimmerPlaceholderInflater
)
