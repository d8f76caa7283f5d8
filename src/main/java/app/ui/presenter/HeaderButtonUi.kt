/*
 * A UI model for a header button linked to a search category. It comes with a Leanback
 * `DiffCallback` that pairs items by id and compares their full contents.
 */
package app.ui.presenter

import androidx.leanback.widget.DiffCallback
import pl.draribex.mobile.tv.ui.gui.search.SearchCategory

data class HeaderButtonUi(
    val id: Int,
    val name: String,
    val category: SearchCategory,
    var isSelected: Boolean
) {
    companion object {
        val diffCallback = object : DiffCallback<HeaderButtonUi>() {
            // Data-class equality covers all four properties, so an item whose `isSelected`
            // flipped counts as the same item with changed contents.
            override fun areContentsTheSame(oldItem: HeaderButtonUi, newItem: HeaderButtonUi): Boolean = oldItem == newItem

            override fun areItemsTheSame(oldItem: HeaderButtonUi, newItem: HeaderButtonUi): Boolean = oldItem.id == newItem.id
        }
    }
}
