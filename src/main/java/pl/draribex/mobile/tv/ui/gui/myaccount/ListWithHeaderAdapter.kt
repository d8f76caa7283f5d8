package pl.draribex.mobile.tv.ui.gui.myaccount

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The submitted list always starts with exactly one header row, followed by the content items
 * built from the data.
 */
abstract class ListWithHeaderAdapter<T>
    : ListAdapter<ListWithHeaderAdapter.ListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    private val scope = CoroutineScope(Dispatchers.Default)

    class DiffCallback :
            DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem == newItem

        // Items that are already equal count as the same content when their viewType values match.
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem.viewType == newItem.viewType
    }

    // View type 0 is the header, 1 is a content item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> createHeaderViewHolder(parent)
            1 -> createItemViewHolder(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * These values must match the cases in onCreateViewHolder, which throws for any other view
     * type.
     */
    override fun getItemViewType(position: Int): Int =
            when (getItem(position)) {
                is ListItem.HeaderItem -> 0
                is ListItem.ContentItem<*> -> 1
            }

    fun addHeaderAndSubmitList(list: List<T>) {
        // Items are built on Dispatchers.Default, and submitList is called on Main, as ListAdapter
        // expects.
        scope.launch {
            // An empty input still yields a list holding only the header.
            val updatedList = listOf<ListItem>(ListItem.HeaderItem).plus(list.buildItems())
            withContext(Dispatchers.Main) {
                submitList(updatedList)
            }
        }
    }

    /**
     * Builds the content items shown below the header.
     */
    abstract fun List<T>.buildItems(): List<ListItem>

    /**
     * Method to be implemented with a RecyclerView.ViewHolder instance.
     *
     * @param parent A ViewGroup to use as a parent.
     * @return A ViewHolder to be bound to an item at a given position.
     */
    abstract fun createHeaderViewHolder(parent: ViewGroup): BaseViewHolder.HeaderViewHolder


    /**
     * Method to be implemented with a RecyclerView.ViewHolder instance.
     *
     * @param parent A ViewGroup to use as a parent.
     * @return A ViewHolder to be bound to an item at a given position.
     */
    abstract fun createItemViewHolder(parent: ViewGroup): BaseViewHolder.ItemViewHolder


    sealed class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract class ItemViewHolder(itemView: View) : BaseViewHolder(itemView)

        abstract class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView)

        companion object
    }

    sealed class ListItem(open val viewType: Int) {
        /**
         * Int.MIN_VALUE is the ListItem.viewType, not the adapter view type returned by
         * getItemViewType.
         */
        object HeaderItem : ListItem(Int.MIN_VALUE)
        abstract class ContentItem<T>(override val viewType: Int) : ListItem(viewType)

    }
}
