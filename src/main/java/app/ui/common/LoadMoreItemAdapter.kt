/*
 * Presents a loading placeholder card whose binding calls the supplied fetchMoreData callback, so
 * showing the card asks for more data.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LoadingCardBaseBinding
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.ui.model.PlaceholderUiModel

class LoadMoreItemAdapter(private val fetchMoreData: () -> Unit) :
    BasePresenter<PlaceholderUiModel, LoadingCardBaseBinding>() {
    override fun createBinding(parent: ViewGroup?): LoadingCardBaseBinding =
        LoadingCardBaseBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    /**
     * The item is ignored and nothing guards the call, so every bind of the card, including
     * rebinds after recycling, runs fetchMoreData again.
     */
    override fun bindItem(viewHolder: BindingViewHolder<LoadingCardBaseBinding>, item: PlaceholderUiModel?) {
        fetchMoreData.invoke()
    }
}
