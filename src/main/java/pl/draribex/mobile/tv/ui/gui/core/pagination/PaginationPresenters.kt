/*
 * Provides the Leanback pieces for lists that mix SectionItemUiModel cards with a
 * PlaceholderUiModel. The presenter selector picks a presenter by item class, and the
 * placeholder's presenter is built with the caller's fetch-more callback. The shared diff callback
 * passes each comparison to the diff callback of the matching model type.
 */
package pl.draribex.mobile.tv.ui.gui.core.pagination

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.PresenterSelector
import app.ui.common.LoadMoreItemAdapter
import pl.draribex.mobile.tv.ui.model.PlaceholderUiModel
import pl.draribex.mobile.tv.ui.model.SectionItemUiModel
import app.ui.presenter.SelectableItemPresenter

object PaginationPresenters {

    fun createPresenterSelector(
        gridCardPresenter: SelectableItemPresenter,
        fetchMoreAction: () -> Unit
    ): PresenterSelector {
        return ClassPresenterSelector().apply {
            addClassPresenter(SectionItemUiModel::class.java, gridCardPresenter)
            // The placeholder gets a LoadMoreItemAdapter created with fetchMoreAction, and section
            // items use the card presenter passed in.
            addClassPresenter(PlaceholderUiModel::class.java, LoadMoreItemAdapter(fetchMoreAction))
        }
    }

    val diffCallback = object : DiffCallback<Any>() {
        // The cast of newItem to oldItem's type relies on DiffUtil comparing contents only after
        // areItemsTheSame has returned true, which requires equal classes.
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = when (oldItem) {
            is SectionItemUiModel -> SectionItemUiModel.getDiffCallback().areContentsTheSame(oldItem, newItem as SectionItemUiModel)
            is PlaceholderUiModel -> PlaceholderUiModel.getDiffCallback().areContentsTheSame(oldItem, newItem as PlaceholderUiModel)
            else -> false
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // The class check runs first and short-circuits, so the casts below always see
            // matching types. Items of any other type never count as the same item.
            return oldItem::class.java == newItem::class.java && when (oldItem) {
                is SectionItemUiModel -> SectionItemUiModel.getDiffCallback().areItemsTheSame(oldItem, newItem as SectionItemUiModel)
                is PlaceholderUiModel -> PlaceholderUiModel.getDiffCallback().areItemsTheSame(oldItem, newItem as PlaceholderUiModel)
                else -> false
            }
        }
    }

}
