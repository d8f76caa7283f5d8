/*
 * Builds the shimmer placeholder shown in a card's supporting-text area. withShimmer and
 * withShimmerBinding take a function that inflates the view into a parent and append it to the
 * modifier through then as a ViewGroupElement. withShimmer passes do-nothing bind and unbind
 * lambdas, so the placeholder never changes with the model. withDefaultShimmer supplies the
 * default layout, inflated without attaching it to the parent, then styles its parts.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.catalog.CatalogItemUiModel
import card.modifiers.SupportingTextModifier
import card.modifiers.ViewGroupElement
import card.modifiers.createShimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.color.MaterialColors
import pl.galverex.androidtv.catalog.AttrRes
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.ViewIds

/**
 * Binds desired view with shimmer.
 */
fun SupportingTextModifier.withShimmer(
    inflate: (ViewGroup) -> View,
): SupportingTextModifier = withShimmerBinding(inflate, { _, _ -> }, {})

/**
 * Binds desired view value with shimmer.
 */
fun SupportingTextModifier.withShimmerBinding(
    inflate: (ViewGroup) -> View,
    bind: (view: ViewGroup, model: CatalogItemUiModel<*>) -> Unit,
    unbind: (ViewGroup) -> Unit,
): SupportingTextModifier = then(
    ViewGroupElement(
        inflate = inflate,
        unbind = unbind,
        bind = bind,
    )
)

/**
 * Binds default shimmer.
 */
fun SupportingTextModifier.withDefaultShimmer(): SupportingTextModifier =
    withShimmer { parent ->
        LayoutInflater
            .from(parent.context)
            .inflate(LayoutIds.card_supporting_text_shimmer, parent, false)
            .apply {
                val shimmerView = findViewById<ShimmerFrameLayout>(ViewIds.shimmer)
                // The shimmer effect is set in code from createShimmer each time the layout is
                // inflated.
                shimmerView.setShimmer(createShimmer())

                val title = findViewById<View>(ViewIds.title)
                // The title placeholder block gets colorSurface, resolved from the theme of the
                // title view's own context.
                title.setBackgroundColor(
                    MaterialColors.getColor(title, AttrRes.colorSurface)
                )

                val meta = findViewById<View>(ViewIds.meta)
                // The meta block is painted the same way, so both placeholder bars share one
                // themed colour.
                meta.setBackgroundColor(
                    MaterialColors.getColor(meta, AttrRes.colorSurface)
                )
            }
    }
