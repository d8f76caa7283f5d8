/*
 * Binds catalog items to media cards. Each item goes to a TvpCatalogCardViewHolder that is built
 * with this presenter's modifiers, container callback, focus listener and optional lifecycle
 * owner. Holders or items of any other type are ignored on bind and unbind.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LifecycleOwner
import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.SupportingTextModifier
import org.koin.core.component.KoinComponent
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

class CatalogCardPresenter<DEEPLINK : Any?>(
    private val media: MediaModifier = MediaModifier,
    private val supportingText: SupportingTextModifier = SupportingTextModifier,
    private val handleCardContainer: (ConstraintLayout, CatalogItemUiModel<DEEPLINK>) -> Unit =
        { _, _ -> },
    private val lifecycleOwner: LifecycleOwner? = null,
) : MediaCardPresenter<DEEPLINK>(media, supportingText, handleCardContainer),
    KoinComponent {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        if (viewHolder !is TvpCatalogCardViewHolder<*>) return
        if (item !is CatalogItemUiModel<*>) return
        // These casts only restore DEEPLINK, which is erased at runtime; the checks above already
        // guarantee the raw types.
        viewHolder as TvpCatalogCardViewHolder<DEEPLINK>
        item as CatalogItemUiModel<DEEPLINK>
        viewHolder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val binding = inflateBinding(parent)
        // Every holder gets the same modifiers and callback, and receives a null lifecycle owner
        // unless one was passed in.
        return TvpCatalogCardViewHolder(binding, media, supportingText, handleCardContainer, focusListener, lifecycleOwner)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        if (viewHolder !is TvpCatalogCardViewHolder<*>) return
        // Drops the holder's view model when the card is unbound.
        viewHolder.clearViewModel()
    }
}
