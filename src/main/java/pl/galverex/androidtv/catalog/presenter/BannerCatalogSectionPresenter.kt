/*
 * Shows a banner catalog section as a horizontal grid. The grid writes each newly selected child
 * position back into the bound BannerCatalogItem. On bind, the item's fields set the section
 * height and the size of the first banner presenter, and the item's banner adapter is attached.
 * The grid then scrolls to the stored selection, so a rebound section reopens where the user left
 * it.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.BannerSectionBinding
import app.catalog.BannerCatalogItem
import catalog.util.LayoutDirectionHelper
import catalog.util.attachAdapter
import pl.galverex.androidtv.catalog.BannerListener

class BannerCatalogSectionPresenter<DEEPLINK>(
    var listener: BannerListener<DEEPLINK>? = null,
) : BasePresenter<BannerCatalogItem, BannerSectionBinding>() {
    override fun createBinding(parent: ViewGroup?) =
        BannerSectionBinding.inflate(LayoutInflater.from(parent?.context), parent, false).apply {
            // Uses the binding's current catalog, so after it is cleared a selection changes
            // nothing.
            bannerSectionHorizontalGridView.setOnChildSelectedListener { _, _, position, _ ->
                this.catalog?.selectedPosition = position
            }
            // with(LayoutDirectionHelper) brings the setMenuFocus extension into scope.
            with(LayoutDirectionHelper) {
                bannerSectionHorizontalGridView.setMenuFocus()
            }
        }

    /**
     * Only delegates to the base presenter and adds no cleanup of its own.
     */
    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<BannerSectionBinding>) {
        super.unbindViewHolder(viewHolder)
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<BannerSectionBinding>,
        item: BannerCatalogItem?,
    ) {
        // A null item leaves the recycled views exactly as they were.
        item ?: return
        viewHolder.binding.apply {
            catalog = item
            // The section height comes from item.index, the same value later given to the banner
            // presenter as its height.
            bannerSectionRoot.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                item.index,
            )

            (item.bannerAdapter.presenterSelector.presenters[0] as BannerPresenter<DEEPLINK>).setWidth(
                item.spanCount,
            )
            (item.bannerAdapter.presenterSelector.presenters[0] as BannerPresenter<DEEPLINK>)
                .setHeight(item.index)
            bannerSectionHorizontalGridView.also {
                it.attachAdapter(item.bannerAdapter)
                // Restores the position that the child-selected listener stored on the item.
                it.scrollToPosition(item.selectedPosition)
            }
        }
    }
}
