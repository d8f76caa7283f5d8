/*
 * Base presenter for grid sections: it lays out a section's title, height, column count and
 * adapter from the model, then restores the selected position. Before attaching the adapter it
 * stores a CardSize.Width in the grid's tag. Card presenters that inflate inside a BaseGridView
 * read that tag to size their cards, so the tag must be set before any card is created. The card
 * width comes from sharedPool.size minus fixed dimension resources, split across the columns.
 */
package pl.galverex.androidtv.catalog.presenter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.BaseGridView
import app.config.ItemCounter
import app.ui.grid.AbstractGridSectionUiModel
import logging.Logger
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView
import pl.galverex.androidtv.catalog.ui.core.GridSectionView
import catalog.util.attachAdapter
import catalog.util.setTitleText

abstract class BaseGridItemPresenter<MODEL : AbstractGridSectionUiModel, BINDING : ViewDataBinding> : BasePresenter<MODEL, BINDING>() {

    val sharedPool = ItemCounter.instance

    /**
     * Wires the grid's child-selection callback so every selection change passes the given binding
     * and the new adapter position to setPositionMethod. Each call replaces any listener set
     * earlier.
     */
    fun setupChildSelection(
        gridSectionView: BaseGridView, view: BINDING, setPositionMethod: (BINDING, Int) -> Unit): Unit {
        gridSectionView.setOnChildSelectedListener { _, _, position, _ ->
            setPositionMethod(view, position)
        }
    }

    fun bindGridSection(item: MODEL, gridTitleView: AppCompatTextView, gridSectionView: GridSectionView, gridSectionContainer: ConstraintLayout) {
        gridTitleView.setTitleText(item.title.orEmpty(), titleDecoration = item.titleDecoration)
        gridTitleView.isVisible = item.sectionParameters.isTitleVisible
        gridSectionView.nextFocusUpId = item.zoomFactor ?: 0
        // Replaces the container's layout params outright, so only the section height from
        // sectionParameters applies and the width always matches the parent.
        gridSectionContainer.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.sectionParameters.height)
        // The tag is written before attachAdapter below, so cards inflated for the new adapter
        // already find this size when they read the parent's tag.
        gridSectionView.tag = createCardDimensions(item, item.sectionParameters.columnCount, gridTitleView.resources)
        gridSectionView.setNumColumns(item.sectionParameters.columnCount)
        gridSectionView.lastSection = item.dimmerEnabled
        // The adapter is attached only when spacing is non-null. With null spacing the grid keeps
        // whatever adapter it had before.
        item.sectionParameters.spacing?.let {
            gridSectionView.attachAdapter(item.gridAdapter, item.sectionParameters.itemDecoration, it, item.sectionParameters.isInPlace)
        }
        Logger.d("position ${item.position}")
        // Restores the model's stored position after the adapter and column count are in place.
        gridSectionView.setSelectedPosition(item.position)
    }

    private fun createCardDimensions(item: MODEL, numColumns: Int, res: Resources): MediaCardPresenter.CardSize.Width {
        val cardWidth = calculateCardWidth(numColumns, res)
        return MediaCardPresenter.CardSize.Width(
            cardWidth,
            AspectRatioImageView.AspectRatioValues(
                AspectRatioImageView.Axis.WIDTH,
                item.sectionParameters.ratioX,
                item.sectionParameters.ratioY
            )
        )
    }

    // Width left beside the collapsed menu and section paddings, split per column, minus the card spacing on both sides
    private fun calculateCardWidth(numColumns: Int, res: Resources): Int {
        // Integer division truncates the per-column share, and numColumns must be nonzero.
        // Example: size 1920, menu 80, paddings 40 and 40, 4 columns, spacing 8 gives 1760 / 4 =
        // 440, then 440 − 16 = 424.
        return (
            sharedPool.size -
                res.getDimensionPixelSize(DimenRes.menu_collapsed_width) -
                res.getDimensionPixelSize(DimenRes.grid_without_tabs_section_view_padding_start) -
                res.getDimensionPixelSize(DimenRes.grid_without_tabs_section_view_padding_end)
            ) / numColumns - res.getDimensionPixelSize(DimenRes.card_space_padding) * 2
    }
}
