/*
 * Shows a titled horizontal row for a TypedCatalogItemModel. bindRow fills the row's grid, using
 * the item decoration and a top padding that depends on the section's view type. The row's
 * selection listener is installed once per view and writes the selected position into the
 * currently bound view model. Unbinding clears that view model, so selections on a recycled view
 * are not written to its previous item.
 */
package pl.galverex.androidtv.catalog.presenter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.TwoLineCatalogSectionBinding
import grid.decoration.GridSpacingDecoration
import pl.galverex.androidtv.catalog.BannerListener
import pl.galverex.androidtv.catalog.DimenRes
import section.CatalogSection
import section.SectionViewType
import catalog.util.LayoutDirectionHelper
import catalog.util.bindRow
import app.catalog2.TypedCatalogItemModel

class TwoLinePresenter<DEEPLINK>(
    private val catalogSectionConst: CatalogSection,
    private var listener: BannerListener<DEEPLINK>? = null,
    private val itemDecoration: RecyclerView.ItemDecoration = GridSpacingDecoration(
        DimenRes.one_line_card_space_padding_horizontal,
        DimenRes.one_line_card_space_padding_vertical
    )
) : BasePresenter<TypedCatalogItemModel?, TwoLineCatalogSectionBinding>() {

    private fun notifySelected(
        binding: TwoLineCatalogSectionBinding,

        parent: ViewGroup,

        view: View,

        position: Int,
        id: Long
    ) {
        // Between unbind and the next bind, viewModel is null, and selections are ignored.
        binding.viewModel?.focusedPosition = position
    }

    override fun createBinding(parent: ViewGroup?): TwoLineCatalogSectionBinding =
        TwoLineCatalogSectionBinding.inflate(LayoutInflater.from(parent?.context), parent, false).apply {
            // The listener captures the binding rather than an item, so it always writes to
            // whichever view model is bound when a selection happens.
            twoLineList.setOnChildSelectedListener { parent, view, position, id ->
                notifySelected(this, parent, view, position, id)
            }
            LayoutDirectionHelper.setMenuFocus(twoLineList)
        }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<TwoLineCatalogSectionBinding>,
        item: TypedCatalogItemModel?
    ) {
        item?.let {
            it.bindRow(
                root = viewHolder.binding.twoLineRoot,
                horizontalGridView = viewHolder.binding.twoLineList,
                title = viewHolder.binding.twoLineTitle,
                adapterPadding = itemDecoration,
                adapterTopSpacing = computeTopPadding(viewHolder.binding.twoLineRoot.resources)
            )
            // The view model is set only after bindRow, so a selection reported before this line
            // is not recorded on the new item.
            viewHolder.binding.viewModel = item
        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<TwoLineCatalogSectionBinding>) {
        viewHolder.binding.viewModel = null
        super.unbindViewHolder(viewHolder)
    }


    /**
     * SMALL sections get the dimension's pixel size as top padding; every other view type gets 0.
     */
    fun computeTopPadding(resources: Resources) = when (catalogSectionConst.viewType) {
        SectionViewType.SMALL -> resources.getDimensionPixelSize(DimenRes.two_line_catalog_small_top_padding)
        else -> 0
    }
}
