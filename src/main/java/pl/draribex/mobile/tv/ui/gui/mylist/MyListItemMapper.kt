/*
 * Turns sub-menu entries into pager entries by sorting them by ascending orderNumber, then giving
 * each its sorted position as both entry index and item id.
 */
package pl.draribex.mobile.tv.ui.gui.mylist

import deeplink.DeeplinkEntry
import app.model.SubMenuItem

object MyListItemMapper {

    fun toMyListItems(list: List<SubMenuItem>) = list.sortedWith(ItemOrderComparator()).mapIndexed { index, subMenuItem ->
        DeeplinkEntry(index, subMenuItem.name, toMyListItem(index, subMenuItem))
    }

    private fun toMyListItem(index: Int, subMenuItem: SubMenuItem) =
        MyListItem(index, subMenuItem.deeplink)

    private class ItemOrderComparator : Comparator<SubMenuItem> {

        override fun compare(o1: SubMenuItem, o2: SubMenuItem) =
                compareValues(o1.orderNumber, o2.orderNumber)
    }
}
