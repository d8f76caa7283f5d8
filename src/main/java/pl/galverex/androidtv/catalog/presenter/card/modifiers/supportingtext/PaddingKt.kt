package pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext

import android.view.ViewGroup
import app.catalog.CatalogItemUiModel
import card.modifiers.SupportingTextModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

/**
 * Binds view value with model in padding section.
 */
fun SupportingTextModifier.withPaddingBinding(
    bind: (view: ViewGroup, model: CatalogItemUiModel<*>) -> Unit,
) = this.withPadding(bind) {}

/**
 * Binds view value with model in padding section.
 */
fun SupportingTextModifier.withPadding(
    bind: (view: ViewGroup, model: CatalogItemUiModel<*>) -> Unit,
    unbind: (ViewGroup) -> Unit,
): SupportingTextModifier = then(
    ViewElement(
        layoutResId = MediaCardPresenter.supportingTextId,
        unbind = unbind,
        bind = bind,
    )
)

/**
 * Binds padding given as dimension resources.
 */
fun SupportingTextModifier.withPaddingValues(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) = withPaddingBinding { view, _ ->
    view.setPadding(
        view.resources.getDimensionPixelSize(left),
        view.resources.getDimensionPixelSize(top),
        view.resources.getDimensionPixelSize(right),
        view.resources.getDimensionPixelSize(bottom),
    )
}

/**
 * Binds default text padding.
 */
fun SupportingTextModifier.withDefaultPadding() =
    withPaddingValues(
        left = DimenRes.grid_0_50,
        top = DimenRes.grid_0_50,
        right = DimenRes.grid_0_50,
        bottom = DimenRes.grid_0,
    )
