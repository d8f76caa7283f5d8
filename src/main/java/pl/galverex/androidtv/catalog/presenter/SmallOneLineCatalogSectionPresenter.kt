/*
 * Shows a compact one-line row with only the indicator grid. On bind it sizes the root, attaches a
 * detail adapter built from the row's cards, and scrolls to the stored selection. Each card focus
 * change records the selected index and notifies the item listener at once, with no delayed view
 * swap. Unbinding disposes any pending work stored in the row's detailDecoration and detaches the
 * row from the binding.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import app.catalog.binding.OneLineWithIndicatorSmallBinding
import app.catalog.CatalogItemUiModel
import app.catalog.rows.RowWithDetails
import grid.decoration.GridSpacingDecoration as ItemSpacing
import catalog.util.LayoutDirectionHelper
import catalog.util.attachAdapter
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.SelectionListener

class SmallOneLineCatalogSectionPresenter<DEEPLINK>(
    var deeplinkHandler: SelectionListener<DEEPLINK>? = null,
    var itemListener: ItemStateListener? = null,
) : BasePresenter<RowWithDetails, OneLineWithIndicatorSmallBinding>() {

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<OneLineWithIndicatorSmallBinding>) {
        // Disposes work that another presenter may have stored on the same RowWithDetails.
        // Clearing catalog detaches the row before the holder is reused.
        viewHolder.binding.catalog?.detailDecoration?.dispose()
        viewHolder.binding.catalog = null
        super.unbindViewHolder(viewHolder)
    }

    // Reuses the given adapter, or creates one filled with the items.
    private fun ensureAdapter(
        adapter: ArrayObjectAdapter?,
        presenterSelector: PresenterSelector,
        items: List<CatalogItemUiModel<*>>,
    ): ArrayObjectAdapter =
        adapter ?: ArrayObjectAdapter(presenterSelector).apply {
            // A null diff callback makes setItems replace the whole contents.
            setItems(items, null)
        }

    private fun createPresenterSelector(
        selectedListener: (Boolean, CatalogItemUiModel<*>) -> Unit,
    ): PresenterSelector {
        return ClassPresenterSelector().addClassPresenter(
            CatalogItemUiModel::class.java,
            CatalogItemPresenter2(
                catalogListener = deeplinkHandler,
                focusCallback = selectedListener,
            ),
        )
    }

    /**
     * No child-selected listener is set here, so selectedPosition changes only through the focus
     * callback.
     */
    override fun createBinding(parent: ViewGroup?): OneLineWithIndicatorSmallBinding =
        OneLineWithIndicatorSmallBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    override fun bindItem(
        viewHolder: DataBindingViewHolder<OneLineWithIndicatorSmallBinding>,
        item: RowWithDetails?,
    ) {
        item ?: return
        // The row height is taken from item.columnCount.
        viewHolder.binding.oneLineIndicatorSmallRoot.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            item.columnCount,
        )
        viewHolder.binding.catalog = item
        // Each focus change first records the index and then notifies the item listener.
        createPresenterSelector { isSelected, catalogItem ->
            selectIndexedItem(isSelected, item, catalogItem)
            catalogItem.notifyFocus(isSelected, catalogItem, itemListener)
        }.also { presenterSelector ->
            item.detailAdapter = ensureAdapter(item.detailAdapter, presenterSelector, item.adapter.unmodifiableList())
            viewHolder.binding.oneLineIndicatorSmall.also {
                // detailAdapter was assigned just before, so the non-null assertion holds.
                it.attachAdapter(
                    presenterAdapter = item.detailAdapter!!,
                    itemDecoration = ItemSpacing(
                        horizontalSpacing = DimenRes.one_line_with_indicator_card_space_padding_horizontal,
                        verticalSpacing = DimenRes.one_line_with_indicator_card_space_padding_vertical,
                    ),
                )
                it.scrollToPosition(item.selectedPosition)
            }
        }
        // Menu focus is set again on every bind, not once at inflation.
        with(LayoutDirectionHelper) {
            viewHolder.binding.oneLineIndicatorSmall.setMenuFocus()
        }
    }

    private fun selectIndexedItem(
        isSelected: Boolean,
        item: RowWithDetails,
        catalogItem: CatalogItemUiModel<*>,
    ) {
        // Only gains of selection move the index. A missing detail adapter returns early, and a
        // card absent from it gives -1. Focusing the first card sets 0.
        if (isSelected) {
            val selectableItemList = item.detailAdapter?.unmodifiableList<CatalogItemUiModel<*>>() ?: return
            item.selectedPosition = selectableItemList.indexOf(catalogItem)
        }
    }
}
