/*
 * Presents one billboard button item. createBinding inflates the layout and sizes its root from
 * itemWidth and itemHeight. bindItem fills the title, lead text, button label and image, and wires
 * the button click. unbindViewHolder clears that click. A click hands the item to the listener's
 * onClickBannerButton, and does nothing while listener is null. The two sizes are read only when a
 * binding is created, so they must be set before views are inflated.
 */
package pl.galverex.androidtv.catalog.presenter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.BillboardCatalogItemBinding
import app.catalog.ButtonCatalogItem
import pl.galverex.androidtv.catalog.BannerListener
import pl.galverex.androidtv.catalog.utils.binding.setImageExt
import util.TitleStyleHelper

class BillboardCatalogItemPresenter<DEEPLINK>(
    var listener: BannerListener<DEEPLINK>? = null,
) : BasePresenter<ButtonCatalogItem<DEEPLINK>, BillboardCatalogItemBinding>() {

    /**
     * Both default to 0, and changing them later does not resize views that already exist.
     */
    var itemWidth = 0
    var itemHeight = 0

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<BillboardCatalogItemBinding>) {
        // Clearing the listener drops the closure that still holds the previously bound item.
        viewHolder.binding.billboardButton.setOnClickListener(null)
        super.unbindViewHolder(viewHolder)
    }

    override fun createBinding(parent: ViewGroup?): BillboardCatalogItemBinding {
        val binding = BillboardCatalogItemBinding.inflate(
            LayoutInflater.from(
                parent?.context
            ), parent, false
        )
        binding.rootLayout.layoutParams = ConstraintLayout.LayoutParams(itemWidth, itemHeight)
        return binding
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<BillboardCatalogItemBinding>, item: ButtonCatalogItem<DEEPLINK>?,
    ) {
        // With a null item, the recycled views keep whatever they showed last.
        if (item != null) {
            viewHolder.binding.catalogMovieTitle.setText(item.title)
            viewHolder.binding.catalogMovieLead.setText(item.description)
            val buttonText = item.labelButton
            viewHolder.binding.billboardButton.text = buttonText
            viewHolder.binding.billboardImageView.setImageExt(Uri.parse(item.imageUrl))
            viewHolder.binding.billboardButton.setOnClickListener {
                onBillboardClick(
                    item,
                    this@BillboardCatalogItemPresenter,
                    it
                )
            }
            TitleStyleHelper.applyStyle(viewHolder.binding.catalogMovieTitle, item.isShowTileTitle)
        }
    }

    private fun onBillboardClick(
        item: ButtonCatalogItem<DEEPLINK>,
        billboardCatalogItemPresenter: BillboardCatalogItemPresenter<DEEPLINK>,
        view: View
    ) {
        val text = item.title
        billboardCatalogItemPresenter.listener?.onClickBannerButton(
            item
        )
    }
}
