/*
 * Presents the "more" card shown at the end of a circle grid section. After the first layout it
 * gives the card a width derived from its measured height and the CardSize ratio from the parent
 * grid's tag. It then picks a horizontal or upright background from that ratio. Binding happens
 * immediately, with no deferral.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.BaseGridView
import app.catalog.binding.MoreCardBinding as CircleCatalogMoreItemCardBinding
import logging.Logger
import pl.galverex.androidtv.catalog.CatalogResources
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter.CardSize
import app.catalog.MoreUiModel
import catalog.util.runOnNextLayout

class CircleMorePresenter<DEEPLINK>(
    var clickListener: SelectionListener<DEEPLINK>? = null,
    val callbacks: ItemStateListener? = null
) : BasePresenter<MoreUiModel<DEEPLINK>, CircleCatalogMoreItemCardBinding>() {

    override fun createBinding(parent: ViewGroup?): CircleCatalogMoreItemCardBinding {
        return DataBindingUtil.inflate<CircleCatalogMoreItemCardBinding>(
            LayoutInflater.from(parent?.context),
            LayoutIds.circle_catalog_more_item_card,
            parent,
            false
        ).also {
            it.setupAspectRatio(parent)
        }
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<CircleCatalogMoreItemCardBinding>,
        item: MoreUiModel<DEEPLINK>?
    ) {
        // A null item leaves the holder unchanged, including any listener set by an earlier bind.
        if (item == null) return
        viewHolder.binding.setViewModel(item)
        // Each bind replaces the previous click listener with one that captures the current item.
        viewHolder.binding.productCard.setOnClickListener {
            clickListener?.onItemSelectionChanged(item, false)
        }
    }

    /**
     * Runs only when the parent is a BaseGridView whose tag holds a CardSize. Otherwise the card
     * keeps its layout-defined size and background.
     */
    private fun CircleCatalogMoreItemCardBinding.setupAspectRatio(group: ViewGroup?) {
        (group as? BaseGridView)
            ?.tag
            // null when the tag holds no card size
            ?.let { it as? CardSize }
            ?.let {
                Logger.d(it.imageAspectRatioImageView.toString())
                // The work waits for layout because measuredHeight is not known before the frame
                // has been measured.
                productCard.runOnNextLayout {
                    // Width is derived from height, which is the opposite of the item cards.
                    // Example: height 300 with ratio 16:9 gives a width of about 533.
                    val width = frame.measuredHeight * it.imageAspectRatioImageView.x / it.imageAspectRatioImageView.y
                    Logger.d("$width x ${frame.measuredHeight} - ${it.imageAspectRatioImageView.x} x ${it.imageAspectRatioImageView.y}")
                    productCard.layoutParams = productCard.layoutParams.apply { this.width = width }
                    frame.layoutParams = frame.layoutParams.apply { this.width = width }
                    // Stores the final width and height as a Pair on the frame's tag.
                    frame.tag = width to frame.measuredHeight
                    applyBackground(group as? BaseGridView, productCard)
                    Logger.d("setupAspectRatio")
                }
            }
    }

    private fun applyBackground(view: BaseGridView?, root: View) {
        view?.tag
            ?.let { it as? CardSize }
            ?.let {
                // A ratio wider than tall picks the horizontal background. Square and upright
                // ratios use the default one.
                root.background = if (it.imageAspectRatioImageView.x > it.imageAspectRatioImageView.y) {
                    ContextCompat.getDrawable(root.context, CatalogResources.circle_more_card_background_horizontal)
                } else {
                    ContextCompat.getDrawable(root.context, CatalogResources.circle_more_card_background)
                }
            }
    }
}
