package pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext

import androidx.appcompat.widget.AppCompatTextView
import app.catalog.CatalogItemUiModel
import card.modifiers.SupportingTextModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.StyleRes
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

/**
 * Binds text to subtitle section of supporting text.
 */
fun SupportingTextModifier.withSubtitleText(): SupportingTextModifier =
    withSubtitleBinding { view, model ->
        if (model.isShowTileTitle)
            // The subtitle shows model.title, guarded by the same isShowTileTitle flag as the
            // title row.
            view.text = model.subtitleText
        if (model.isItemFocused) {
            // Only focused items switch to RecommendedLiveTitle; for other items the current
            // appearance is kept as it is.
            view.setTextAppearance(StyleRes.RecommendedLiveTitle)
        }
        view.setLines(1)
    }

/**
 * Text to display in subtitle section.
 */
private val CatalogItemUiModel<*>.subtitleText: String
    get() = title

/**
 * Binds view value with model in subtitle section.
 */
fun SupportingTextModifier.withSubtitleBinding(
    bind: (view: AppCompatTextView, model: CatalogItemUiModel<*>) -> Unit,
): SupportingTextModifier {
    // Keyed by metaId, with a no-op unbind.
    return withSubtitle(bind) {}
}

/**
 * Binds view value with model in subtitle section.
 */
fun SupportingTextModifier.withSubtitle(
    bind: (view: AppCompatTextView, model: CatalogItemUiModel<*>) -> Unit,
    unbind: (AppCompatTextView) -> Unit,
): SupportingTextModifier = then(
    ViewElement(
        layoutResId = MediaCardPresenter.metaId,
        unbind = unbind,
        bind = bind,
    )
)
