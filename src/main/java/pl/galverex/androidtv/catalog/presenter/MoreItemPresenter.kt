/*
 * Presents a "more" card. createBinding inflates the card and sizes its container from a CardSize
 * tag on the parent grid. bindItem hands the model to the layout's data binding and sends clicks
 * on the container to the listener, together with the model. Unlike CatalogItemPresenter3, it
 * applies the ratio to the whole container and also sets a fixed width for a CardSize.Width. It
 * has no unbind override, so the click listener stays in place until the next bind replaces it.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.BaseGridView
import app.catalog.binding.MoreCardInteriorBinding as CatalogMoreItemCardBinding
import logging.Logger
import app.catalog.MoreUiModel
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

class MoreItemPresenter<DEEPLINK>(
    var listener: SelectionListener<DEEPLINK>? = null,
    private val config: ItemStateListener? = null,
) : BasePresenter<MoreUiModel<DEEPLINK>, CatalogMoreItemCardBinding>() {

    override fun createBinding(group: ViewGroup?): CatalogMoreItemCardBinding {
        val inflater = LayoutInflater.from(group?.context)
        val binding = DataBindingUtil.inflate<CatalogMoreItemCardBinding>(
            inflater,
            LayoutIds.catalog_more_item_card,
            group,
            false,
        )

        applyAspectRatio(binding, group)

        return binding
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<CatalogMoreItemCardBinding>,
        item: MoreUiModel<DEEPLINK>?,
    ) {
        // A null item leaves the recycled view's previous content and click listener in place.
        item ?: return
        viewHolder.binding.setCardInteriorModel(item)
        viewHolder.binding.container.setOnClickListener { view ->
            onItemClick(this, item, view)
        }
    }

    private fun onItemClick(
        presenter: MoreItemPresenter<DEEPLINK>,
        item: MoreUiModel<DEEPLINK>,
        view: View,
    ) {
        // A click is reported with false as the second argument; nothing happens if no listener is
        // set.
        presenter.listener?.onItemSelectionChanged(item, false)
    }

    private fun applyAspectRatio(binding: CatalogMoreItemCardBinding, group: ViewGroup?) {
        // This does nothing unless the parent is a BaseGridView whose tag is a CardSize.
        val container = group as? BaseGridView ?: return
        val size = container.tag as? MediaCardPresenter.CardSize ?: return

        Logger.debug(size.toString())

        binding.container.let {
            // The cast requires the container's layout params to be ConstraintLayout.LayoutParams;
            // anything else throws ClassCastException.
            val params = it.layoutParams as ConstraintLayout.LayoutParams

            // Only a Width size fixes the width in pixels. A Height size, such as the one
            // OneLineRowPresenter sets, keeps the layout's own width.
            if (size is MediaCardPresenter.CardSize.Width) {
                params.width = size.value
            }

            // The ratio is applied for both size kinds; for example, Width(300) with x 16 and y 9
            // gives a container 300 px wide and about 169 px high.
            params.dimensionRatio = "H, ${size.imageAspectRatioImageView.x}:${size.imageAspectRatioImageView.y}"

            it.layoutParams = params
        }
    }
}
