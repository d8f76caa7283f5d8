/*
 * Lets DiffUtil match navigation items by their id.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

import androidx.recyclerview.widget.DiffUtil

class MenuItemDiffCallback : DiffUtil.ItemCallback<NavigationItem>() {
    override fun areItemsTheSame(oldItem: NavigationItem, newItem: NavigationItem): Boolean {
        return newItem.id == oldItem.id
    }

    override fun areContentsTheSame(oldItem: NavigationItem, newItem: NavigationItem): Boolean {
        // Compares ids only, so an item whose label or icon changed but whose id stayed the same
        // is reported as unchanged.
        return newItem.id == oldItem.id
    }
}
