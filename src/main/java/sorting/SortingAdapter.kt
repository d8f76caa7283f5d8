/*
 * Shows the sorting options as a list of buttons. ListAdapter compares submitted lists with
 * SortingDiffCallback. Each bound row shows the option's title and is activated when the option
 * equals the section model's current sorting. Clicks go out through SortingClickListener. All rows
 * share the same section model and listener.
 */
package sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.SortingButtonBinding
import app.ui.grid.SortableGridSectionUiModel
import catalog.util.AbstractSortingType

internal class SortingAdapter(private val item: SortableGridSectionUiModel, private val listener: SortingClickListener) : ListAdapter<AbstractSortingType, SortingAdapter.SortingViewHolder>(SortingDiffCallback()) {

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        val sortingType = getItem(position)
        holder.bind(sortingType, item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SortingViewHolder.create(parent)

    internal class SortingViewHolder private constructor(private val binding: SortingButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sortingEnum: AbstractSortingType, item: SortableGridSectionUiModel, listener: SortingClickListener) {
            binding.button.run {
                text = sortingEnum.title
                // Activation is worked out only when a row is bound, so it reflects item.sorting
                // at that moment. For example, if item.sorting is the second option, only the
                // second button is activated.
                isActivated = item.sorting == sortingEnum
                setOnClickListener { listener.onSortingClick(sortingEnum) }
            }
        }

        companion object {
            /**
             * Inflates without attaching to parent, because RecyclerView adds the holder's view
             * itself.
             */
            fun create(parent: ViewGroup) =
                SortingButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    SortingViewHolder(this)
                }
        }
    }

    fun interface SortingClickListener {
        fun onSortingClick(sorting: AbstractSortingType)
    }
}
