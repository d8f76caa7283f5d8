/*
 * Shows a titled horizontal row for a LogoCatalogItemModel, together with a logo image and a
 * container background taken from the item's colour. Row binding, top padding and focused-position
 * tracking work as in the plain two-line row: each selection writes into the bound view model, and
 * unbinding clears it. The container's layout background is captured as constant state when a view
 * is created. This lets an item with no colour get a fresh copy of it rather than keep the
 * previous item's colour.
 */
package pl.galverex.androidtv.catalog.presenter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import colors.parseColorSafe
import app.catalog.binding.TwoLineWithLogoCatalogSectionBinding
import pl.galverex.androidtv.catalog.BannerListener
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.utils.binding.bindImage
import section.CatalogSection
import section.SectionViewType
import catalog.util.LayoutDirectionHelper
import catalog.util.bindRow
import app.catalog2.LogoCatalogItemModel

class TwoLineWithLogoPresenter<DEEPLINK>(
    private val catalogSectionConst: CatalogSection,
    private var listener: BannerListener<DEEPLINK>? = null
) : BasePresenter<LogoCatalogItemModel?, TwoLineWithLogoCatalogSectionBinding>() {

    /**
     * This field is shared by all views of this presenter, and each createBinding overwrites it
     * with the background of the view just inflated.
     */
    private var defaultContainerBackground: Drawable.ConstantState? = null

    private fun notifySelected(
        binding: TwoLineWithLogoCatalogSectionBinding,

        parent: ViewGroup,

        view: View,

        position: Int,
        id: Long
    ) {
        binding.viewModel?.focusedPosition = position
    }

    override fun createBinding(parent: ViewGroup?): TwoLineWithLogoCatalogSectionBinding =
        TwoLineWithLogoCatalogSectionBinding.inflate(LayoutInflater.from(parent?.context), parent, false).apply {
            twoLineWithLogoList.setOnChildSelectedListener { parent, view, position, id ->
                notifySelected(this, parent, view, position, id)
            }
            LayoutDirectionHelper.setMenuFocus(twoLineWithLogoList)
            // Storing the constant state rather than the drawable lets each bind make its own
            // drawable instead of sharing one instance between containers.
            defaultContainerBackground = container.background?.constantState
        }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<TwoLineWithLogoCatalogSectionBinding>,
        item: LogoCatalogItemModel?
    ) {
        item?.let {
            it.bindRow(
                root = viewHolder.binding.twoLineWithLogoRoot,
                horizontalGridView = viewHolder.binding.twoLineWithLogoList,
                title = viewHolder.binding.twoLineWithLogoTitle,
                adapterTopSpacing = computeTopPadding(viewHolder.binding.twoLineWithLogoRoot.resources)
            )
            // The view model is set after bindRow, so only selections reported later are recorded
            // on this item.
            viewHolder.binding.viewModel = it

            // The logo is cropped to fill the image view.
            viewHolder.binding.twoLineWithLogoImageView.bindImage(
                Uri.parse(it.logoImage),
                scaleType = ImageView.ScaleType.CENTER_CROP
            )

            // An empty string restores the container's background from the layout.
            if (it.backgroundColor.isNotEmpty()) {
                // The parsed colour replaces any drawable background with a plain colour.
                viewHolder.binding.container.setBackgroundColor(parseColorSafe(it.backgroundColor))
            } else {
                // If the layout had no background, newDrawable is never called and the background
                // is set to null.
                viewHolder.binding.container.background =
                    defaultContainerBackground?.newDrawable(viewHolder.binding.container.resources)
            }


        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<TwoLineWithLogoCatalogSectionBinding>) {
        // Clearing the view model stops a recycled row from writing selections to its previous
        // item.
        viewHolder.binding.viewModel = null
        super.unbindViewHolder(viewHolder)
    }


    /**
     * SMALL sections get the dimension's pixel size as top padding; all other view types get 0.
     */
    fun computeTopPadding(resources: Resources) = when (catalogSectionConst.viewType) {
        SectionViewType.SMALL -> resources.getDimensionPixelSize(DimenRes.two_line_catalog_small_top_padding)
        else -> 0
    }
}
