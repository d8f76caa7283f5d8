/*
 * Presents a single horizontal row of cards. bindItem sets the row's height and tags the inner
 * list with a CardSize.Height built from the row model; CatalogItemPresenter3 and
 * MoreItemPresenter read this tag when they create cards. It then sets the title, attaches the
 * row's adapter with spacing, and restores the remembered selection. Each child selection writes
 * the new position back into the bound model's selectedPosition, so binding the same model again
 * returns to where the user left off.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.OneLineCatalogViewPagerBinding
import pl.galverex.androidtv.catalog.BannerListener
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView
import app.catalog.rows.CatalogRow
import grid.decoration.GridSpacingDecoration as ItemSpacing
import catalog.util.LayoutDirectionHelper
import catalog.util.attachAdapter
import catalog.util.setTitleText

class OneLineRowPresenter<DEEPLINK>(
    private var listener: BannerListener<DEEPLINK>? = null,
) : BasePresenter<CatalogRow, OneLineCatalogViewPagerBinding>() {
    override fun createBinding(group: ViewGroup?): OneLineCatalogViewPagerBinding {
        val inflater = LayoutInflater.from(group?.context)
        val binding = OneLineCatalogViewPagerBinding.inflate(inflater, group, false)

        // Installed once, at creation, and reads binding.viewModel when it fires, so it updates
        // whichever row model is bound at that moment.
        binding.oneLineList.setOnChildSelectedListener { parent, childView, newAdapterPosition, _ ->
            onChildSelected(binding, parent, childView, newAdapterPosition)
        }

        return binding
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<OneLineCatalogViewPagerBinding>,
        item: CatalogRow?,
    ) {
        // A null row returns early, leaving the recycled view's previous content in place.
        item ?: return

        // columnCount is used as the row's height in pixels while the width matches the parent;
        // for example, 400 gives a row 400 px tall.
        viewHolder.binding.container.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                item.columnCount,
            )

        viewHolder.binding.viewModel = item

        // The tag is set before attachAdapter, so cards that the adapter creates for this list
        // find it in their createBinding.
        viewHolder.binding.oneLineList.tag = createCardTag(item)

        viewHolder.binding.oneLineTitle.setTitleText(
            title = item.title.orEmpty(),
            titleDecoration = item.titleDecoration
        )

        viewHolder.binding.oneLineList.attachAdapter(
            presenterAdapter = item.adapter,
            itemDecoration = ItemSpacing(
                DimenRes.one_line_card_space_padding_horizontal,
                DimenRes.one_line_card_space_padding_vertical
            ),
            maxPrefetchItems = 1
        )

        // The selection is restored after the adapter is attached, so the position exists in the
        // list.
        viewHolder.binding.oneLineList.setSelectedPosition(item.selectedPosition)

        LayoutDirectionHelper.setMenuFocus(viewHolder.binding.oneLineList)
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<OneLineCatalogViewPagerBinding>) {
        viewHolder.binding.viewModel = null
        super.unbindViewHolder(viewHolder)
    }

    /**
     * Uses columnCount as the height value, itemSpacing as the ratio's x and maxItems as its y;
     * for example, itemSpacing 16 and maxItems 9 become "H, 16:9" in the card presenters.
     */
    private fun createCardTag(item: CatalogRow) = MediaCardPresenter.CardSize.Height(
        value = item.columnCount,
        imageAspectRatioImageView = AspectRatioImageView.AspectRatioValues(
            axis = AspectRatioImageView.Axis.HEIGHT,
            x = item.itemSpacing,
            y = item.maxItems
        )
    )

    private fun onChildSelected(
        binding: OneLineCatalogViewPagerBinding,
        catalogGridView: ViewGroup,
        childView: View?,
        newAdapterPosition: Int,
    ) {
        // The position is stored only while a model is bound; after unbind, selections are
        // dropped.
        binding.viewModel?.selectedPosition = newAdapterPosition
    }
}
