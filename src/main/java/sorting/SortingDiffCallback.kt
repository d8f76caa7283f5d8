/*
 * Two sorting options count as the same item with the same contents exactly when equals says they
 * are equal.
 */
package sorting

import androidx.recyclerview.widget.DiffUtil
import catalog.util.AbstractSortingType

internal class SortingDiffCallback : DiffUtil.ItemCallback<AbstractSortingType>() {

    override fun areItemsTheSame(oldItem: AbstractSortingType, newItem: AbstractSortingType) = oldItem == newItem
    override fun areContentsTheSame(oldItem: AbstractSortingType, newItem: AbstractSortingType) = oldItem == newItem
}
