package pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import app.catalog.CatalogItemUiModel
import com.google.android.material.color.MaterialColors
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import card.modifiers.SupportingTextModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.AttrRes
import pl.galverex.androidtv.catalog.CatalogResources
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import catalog.util.setVisible

/**
 * Whether the lock icon is shown for this item.
 */
private val CatalogItemUiModel<*>.isLockVisible: Boolean
    get() = when (this) {
        is OttLiveUiModel -> !paidProductInfo.available && paidProductInfo.isPaid
        is ProductTileUiModel -> !paidProductInfo.available && paidProductInfo.isPaid
        else -> false
    }

/**
 * Binds view value with model in lock section.
 */
fun SupportingTextModifier.withLockBinding(
    bind: (view: AppCompatImageView, model: CatalogItemUiModel<*>) -> Unit,
): SupportingTextModifier {
    // Unbind is a no-op, and the element is keyed by startImageId.
    return withLock(bind) {}
}

/**
 * Binds view value with model in lock section.
 */
fun SupportingTextModifier.withLock(
    bind: (view: AppCompatImageView, model: CatalogItemUiModel<*>) -> Unit,
    unbind: (AppCompatImageView) -> Unit,
): SupportingTextModifier = then(
    ViewElement(
        layoutResId = MediaCardPresenter.startImageId,
        unbind = unbind,
        bind = bind,
    )
)

/**
 * Binds item lock icon.
 */
fun SupportingTextModifier.withLockIcon(): SupportingTextModifier =
    withLockBinding { view, model ->
        view.setImageResource(CatalogResources.ic_lock)
        // The tint is resolved from the view's theme attribute on every bind, so it follows the
        // card's context rather than a fixed color.
        view.imageTintList = ColorStateList.valueOf(
            MaterialColors.getColor(view, AttrRes.colorPrimaryVariant)
        )
        // Visible only for OttLiveUiModel and ProductTileUiModel that are paid and not available;
        // every other model hides the icon.
        view.setVisible(model.isLockVisible)
    }
