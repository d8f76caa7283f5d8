/*
 * Shows a one-line catalog row through two grid views over the same items: a titled card list and
 * an indicator row backed by a separate detail adapter. On bind, the list and title are shown and
 * both adapters are attached. Each indicator card's focus change then runs one callback that
 * records the selected index, schedules a delayed swap between the two views, and notifies the
 * item listener. The pending swap is held in the row's detailDecoration, so a newer focus change
 * or an unbind disposes it first. If the card list's first presenter is a FocusCallbackHolder, its
 * callback switches to the indicator row at once.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import app.catalog.binding.OneLineWithIndicatorBinding
import logging.Logger
import app.catalog.CatalogItemUiModel
import app.catalog.rows.RowWithDetails
import grid.decoration.GridSpacingDecoration as ItemSpacing
import catalog.util.LayoutDirectionHelper
import catalog.util.attachAdapter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.presenter.card.FocusCallbackHolder
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView

class OneLineCatalogSectionPresenter<DEEPLINK>(
    var deeplinkHandler: SelectionListener<DEEPLINK>? = null,
    var itemListener: ItemStateListener? = null,
) : BasePresenter<RowWithDetails, OneLineWithIndicatorBinding>() {

    override fun bindItem(viewHolder: DataBindingViewHolder<OneLineWithIndicatorBinding>, item: RowWithDetails?) {
        item ?: return
        viewHolder.binding.apply {
            // Runs first so that a recycled holder always starts with the list and title visible
            // and the indicator hidden.
            bindOneLineSection(item)
            bindTitle(item)
            // The callback is built anew on each bind, so it captures this binding and this row.
            createPresenterSelector { isSelected, catalogItem ->
                moveToItem(isSelected, item, catalogItem)
                bindFocusedItemUpdate(item, catalogItem, isSelected)
                // The listener hears every change at once; a gained focus is reported a second
                // time once the delayed swap runs.
                catalogItem.notifyFocus(isSelected, catalogItem, itemListener)
            }.also {
                bindIndicatorList(item, it)
            }
            bindCardFocusListener(item)
        }
    }

    private fun moveToItem(
        isSelected: Boolean,
        item: RowWithDetails,
        catalogItem: CatalogItemUiModel<*>,
    ) {
        // Only gains of selection move the index. indexOf gives -1 for a card missing from the
        // detail adapter. With no detail adapter, the return leaves selectedPosition unchanged.
        // Focusing the third detail card sets it to 2.
        if (isSelected) {
            item.selectedPosition = item.detailAdapter?.unmodifiableList<CatalogItemUiModel<*>>()?.indexOf(catalogItem) ?: return
        }
    }

    private fun OneLineWithIndicatorBinding.bindCardFocusListener(item: RowWithDetails) {
        ((item.adapter.presenterSelector?.presenters?.get(0) as? FocusCallbackHolder)?.also {
            // This switch to the indicator row is immediate and skips the 200 ms delay used for
            // focus changes.
            it.setFocusCallback {
                oneLineIndicator.visibility = View.VISIBLE
                oneLineIndicator.requestFocus()
                oneLineIndicatorList.visibility = View.INVISIBLE
                oneLineIndicatorTitle.visibility = View.INVISIBLE
            }
        })
    }

    private fun OneLineWithIndicatorBinding.bindOneLineSection(item: RowWithDetails) {
        // The row height is taken from item.columnCount.
        oneLineIndicatorRoot.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            item.columnCount,
        )
        catalog = item
        oneLineIndicatorList.visibility = View.VISIBLE
        oneLineIndicatorTitle.visibility = View.VISIBLE
        oneLineIndicator.visibility = View.INVISIBLE
    }

    private fun OneLineWithIndicatorBinding.bindIndicatorList(
        item: RowWithDetails,
        presenterSelector: PresenterSelector,
    ) {
        // The detail adapter survives rebinds, but its selector is replaced so that focus events
        // reach the callback bound to this binding. Items are copied from the card adapter only
        // when the detail adapter is first created.
        item.detailAdapter = ensureAdapter(item.detailAdapter, presenterSelector, item.adapter.unmodifiableList())
        oneLineIndicator.also {
            // detailAdapter was assigned a non-null adapter on the line above.
            it.attachAdapter(
                presenterAdapter = item.detailAdapter!!,
                itemDecoration = ItemSpacing(
                    horizontalSpacing = DimenRes.one_line_with_indicator_card_space_padding_horizontal,
                    verticalSpacing = DimenRes.one_line_with_indicator_card_space_padding_vertical,
                ),
            )
            // Both grids scroll to the same stored selectedPosition.
            it.scrollToPosition(item.selectedPosition)
        }
    }

    private fun OneLineWithIndicatorBinding.bindTitle(item: RowWithDetails) {
        // Stores on the list view's tag the card size built from the row's own fields.
        oneLineIndicatorList.tag = item.createCardPresenter()
        oneLineIndicatorTitle.text = item.title.orEmpty()
        oneLineIndicatorList.also {
            it.attachAdapter(
                presenterAdapter = item.adapter,
                itemDecoration = ItemSpacing(
                    horizontalSpacing = DimenRes.one_line_card_space_padding_horizontal,
                    verticalSpacing = DimenRes.one_line_card_space_padding_vertical,
                ),
                1,
            )
            it.scrollToPosition(item.selectedPosition)
        }
    }

    // After 200 ms shows the indicator row when focused, otherwise the card list with its title.
    private fun OneLineWithIndicatorBinding.bindFocusedItemUpdate(
        item: RowWithDetails,
        catalogItem: CatalogItemUiModel<*>,
        isFocused: Boolean,
    ) {
        // Cancels the previous pending swap so only the latest focus change applies. For example,
        // if focus is lost and regained within 200 ms, only the regained state is shown.
        item.detailDecoration?.dispose()
        // The delay elapses off the main thread, and the views are changed only after switching
        // back to the main thread. Errors go to Logger.e.
        item.detailDecoration = Single.just(isFocused)
            .subscribeOn(Schedulers.io())
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isFocused) catalogItem.notifyFocus(isFocused, catalogItem, itemListener)
                oneLineIndicator.visibility = when (isFocused) {
                    true -> View.VISIBLE
                    false -> View.INVISIBLE
                }
                oneLineIndicatorList.visibility = when (isFocused) {
                    true -> View.INVISIBLE
                    false -> View.VISIBLE
                }
                oneLineIndicatorTitle.visibility = when (isFocused) {
                    true -> View.INVISIBLE
                    false -> View.VISIBLE
                }
            }, Logger::e)
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<OneLineWithIndicatorBinding>) {
        // Cancels a pending swap so it cannot change views after this holder is reused. Clearing
        // catalog also stops the selection listener from writing into the old row.
        viewHolder.binding.catalog?.detailDecoration?.dispose()
        viewHolder.binding.catalog = null
        super.unbindViewHolder(viewHolder)
    }

    // Reuses the given adapter with the current selector, or creates one filled with the items.
    private fun ensureAdapter(
        adapter: ArrayObjectAdapter?,
        presenterSelector: PresenterSelector,
        items: List<CatalogItemUiModel<*>>,
    ): ArrayObjectAdapter =
        adapter?.also { it.presenterSelector = presenterSelector } ?: ArrayObjectAdapter(presenterSelector).apply {
            // A null diff callback makes setItems replace the whole contents.
            setItems(items, null)
        }

    private fun createPresenterSelector(
        selectedListener: (Boolean, CatalogItemUiModel<*>) -> Unit,
    ): PresenterSelector {
        // ClassPresenterSelector also walks superclasses, so every CatalogItemUiModel subclass
        // uses this one presenter.
        return ClassPresenterSelector().addClassPresenter(
            CatalogItemUiModel::class.java,
            CatalogItemPresenter2(
                catalogListener = deeplinkHandler,
                focusCallback = selectedListener,
            ),
        )
    }

    /**
     * The card height is columnCount, and the image aspect is spanSize by maxItems measured along
     * the height axis.
     */
    private fun RowWithDetails.createCardPresenter(): MediaCardPresenter.CardSize {
        return MediaCardPresenter.CardSize.Height(
            value = columnCount,
            imageAspectRatioImageView = AspectRatioImageView.AspectRatioValues(
                axis = AspectRatioImageView.Axis.HEIGHT,
                x = spanSize,
                y = maxItems,
            ),
        )
    }

    override fun createBinding(parent: ViewGroup?): OneLineWithIndicatorBinding =
        OneLineWithIndicatorBinding.inflate(LayoutInflater.from(parent?.context), parent, false).apply {
            // Keeps the row's selectedPosition in step with the card list, so a rebind scrolls
            // back to it.
            oneLineIndicatorList.setOnChildSelectedListener { _, _, position, _ ->
                this.catalog?.selectedPosition = position
            }
            with(LayoutDirectionHelper) {
                oneLineIndicator.setMenuFocus()
                oneLineIndicatorList.setMenuFocus()
            }
        }

    companion object
}
