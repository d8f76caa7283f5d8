/*
 * Shows one catalog item as a card. It inflates the indicator binding and puts the item model into
 * it. Focus changes on the indicator view go to focusCallback, and clicks go to
 * catalogListener.onItemSelectionChanged with false. The click listener is removed again on
 * unbind.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.catalog.binding.CatalogItemCardIndicatorBinding
import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.catalog.SelectionListener

class CatalogItemPresenter2<DEEPLINK>(
    var catalogListener: SelectionListener<DEEPLINK>?,
    var focusCallback: ((Boolean, CatalogItemUiModel<*>) -> Unit)? = null
): BasePresenter<CatalogItemUiModel<DEEPLINK>, CatalogItemCardIndicatorBinding>()
{

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<CatalogItemCardIndicatorBinding>) {
        viewHolder.binding.indicatorView.setOnClickListener(null)
        super.unbindViewHolder(viewHolder)
    }

    override fun createBinding(parent: ViewGroup?): CatalogItemCardIndicatorBinding =
        CatalogItemCardIndicatorBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    override fun bindItem(
        viewHolder: DataBindingViewHolder<CatalogItemCardIndicatorBinding>,
        itemModel: CatalogItemUiModel<DEEPLINK>?
    ) {
        // This is cleared first so that a null model does not leave the previous item's focus
        // callback on a reused view.
        viewHolder.binding.indicatorView.setOnFocusChangeListener(null)
        itemModel?.let {
            viewHolder.binding.indicatorView.setOnFocusChangeListener { _, hasFocus ->
                focusCallback?.invoke(hasFocus, itemModel)
            }

            viewHolder.binding.setCardModel(itemModel)
            viewHolder.binding.indicatorView.setOnClickListener {
                catalogListener?.onItemSelectionChanged(itemModel, false)
            }
        }
    }
}
