/*
 * Binds a catalog row model onto a row layout: sizing, top padding, title, card size tag, row
 * count, adapter and restored selection.
 */
package catalog.util

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.CatalogItemModel
import grid.decoration.GridSpacingDecoration
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView

fun CatalogItemModel.bindRow(
    root: ConstraintLayout,
    horizontalGridView: HorizontalGridView,
    title: TextView,
    adapterPadding: RecyclerView.ItemDecoration? = GridSpacingDecoration(
        DimenRes.one_line_card_space_padding_horizontal,
        DimenRes.one_line_card_space_padding_vertical
    ),
    adapterTopSpacing: Int = 0
) {
    // Width fills the parent; the height is taken from itemCount.
    root.layoutParams =
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemCount)
    // Only top padding changes; the other three are kept.
    root.setPadding(
        root.paddingLeft, adapterTopSpacing, root.paddingRight, root.paddingBottom
    )
    // The tag carries the Height card params built below from itemCount, visibleCount and spacing.
    horizontalGridView.setTag(buildCardPresenterParams(this))
    title.setTitleText(this.title.orEmpty(), titleDecoration)
    horizontalGridView.setNumRows(rowId)
    // Passes maxPrefetchItems 1; attachAdapter clears old decorations, so a null adapterPadding
    // leaves the row with none.
    horizontalGridView.attachAdapter(adapter, adapterPadding, 1)
    // Restores focusedPosition after the adapter is set.
    horizontalGridView.setSelectedPosition(focusedPosition)
}

internal fun buildCardPresenterParams(item: CatalogItemModel): MediaCardPresenter.CardSize.Height {
    return MediaCardPresenter.CardSize.Height(
        item.itemCount,
        AspectRatioImageView.AspectRatioValues(
            AspectRatioImageView.Axis.HEIGHT,
            item.visibleCount,
            item.spacing
        )
    )
}
