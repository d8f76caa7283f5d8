/*
 * Adds the title row of a card's supporting text. withTitle appends a ViewElement keyed by
 * MediaCardPresenter.titleId through then, and withTitleBinding wraps it with an empty unbind.
 * withTitleText supplies the bind step, which fills the text view from titleText. OttLiveUiModel
 * and ProductTileUiModel show their first genre, EPISODE items show customData when it is a
 * String, and everything else shows an empty string.
 */
package pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext

import androidx.appcompat.widget.AppCompatTextView
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import card.modifiers.SupportingTextModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

/**
 * Binds text to title section of supporting text.
 */
fun SupportingTextModifier.withTitleText(): SupportingTextModifier =
    withTitleBinding { view, model ->
        if (model.isShowTileTitle)
            // When isShowTileTitle is false, the view's current text is left unchanged. An empty
            // genre list gives "" through orEmpty.
            view.text = model.titleText
        // The single-line limit is applied whether or not the text was set.
        view.setLines(1)
    }

/**
 * Text to display in title section.
 */
private val CatalogItemUiModel<*>.titleText: String
    get() = when (this) {
        is OttLiveUiModel -> metaData.genres.firstOrNull().orEmpty()
        is ProductTileUiModel -> metaData.genres.firstOrNull().orEmpty()
        else -> if (type == CatalogItemType.EPISODE && customData is String) customData as String else ""
    }

/**
 * Binds view value with model in title section.
 */
fun SupportingTextModifier.withTitleBinding(
    bind: (view: AppCompatTextView, model: CatalogItemUiModel<*>) -> Unit,
): SupportingTextModifier {
    // Unbind does nothing, so the view keeps its text and line setting after unbinding.
    return withTitle(bind) {}
}

/**
 * Binds view value with model in title section.
 */
fun SupportingTextModifier.withTitle(
    bind: (view: AppCompatTextView, model: CatalogItemUiModel<*>) -> Unit,
    unbind: (AppCompatTextView) -> Unit,
): SupportingTextModifier = then(
    ViewElement(
        layoutResId = MediaCardPresenter.titleId,
        unbind = unbind,
        bind = bind,
    )
)
