/*
 * Presents a titled row of billboard banners in a horizontal grid. createBinding registers a
 * child-selection listener that writes the focused position back into the bound item. This lets
 * bindItem restore it with setSelectedPosition when the row is bound again. bindItem also sets the
 * row height from item.index and sizes the banner presenter before attaching the adapter.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.BillboardCatalogSectionBinding
import app.catalog.TitledBannerCatalogItem
import pl.galverex.androidtv.catalog.BannerListener
import catalog.util.LayoutDirectionHelper
import catalog.util.attachAdapter
import catalog.util.setTitleText

class BillboardCatalogSectionPresenter<DEEPLINK>(
    var listener: BannerListener<DEEPLINK>? = null
) : BasePresenter<TitledBannerCatalogItem, BillboardCatalogSectionBinding>() {
    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<BillboardCatalogSectionBinding>) {
        super.unbindViewHolder(viewHolder)
    }

    override fun createBinding(parent: ViewGroup?): BillboardCatalogSectionBinding {
        val binding = BillboardCatalogSectionBinding.inflate(
            LayoutInflater.from(
                parent?.context
            ), parent, false
        )
        // The listener reads binding.viewModel when it fires, so it follows whichever item is
        // currently bound to this recycled binding, and does nothing before the first bind.
        binding.billboardSectionHorizontalGridView.setOnChildSelectedListener { parent, _, position, _ ->
            binding.viewModel?.selectedPosition = position
        }
        LayoutDirectionHelper.setMenuFocus(binding.billboardSectionHorizontalGridView)
        return binding
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<BillboardCatalogSectionBinding>, item: TitledBannerCatalogItem?
    ) {
        if (item != null) {
            viewHolder.binding.viewModel = item
            viewHolder.binding.billboardTitle.setTitleText(
                item.subtitle ?: "", item.titleDecoration
            )
            viewHolder.binding.rootLayout.layoutParams =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    item.index
                )
            (item.bannerAdapter.presenterSelector.presenters[0] as BillboardCatalogItemPresenter<DEEPLINK>).apply {
                itemWidth = item.spanCount
                itemHeight = item.index
            }
            viewHolder.binding.billboardSectionHorizontalGridView.apply {
                attachAdapter(item.bannerAdapter)
                setSelectedPosition(item.selectedPosition)
            }
        }
    }

}
