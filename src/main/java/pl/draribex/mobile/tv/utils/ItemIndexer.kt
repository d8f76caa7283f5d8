/*
 * Sorts submenu items by orderNumber and wraps each in a DeeplinkEntry whose id is its sorted
 * position; the stable sort keeps ties in input order.
 */
package pl.draribex.mobile.tv.utils

import deeplink.DeeplinkEntry
import app.model.Destination
import app.model.SubMenuItem

object ItemIndexer {
  fun indexItems(list: List<SubMenuItem>): List<DeeplinkEntry<Destination>> = list.sortedWith(ItemComparator()).mapIndexed { index, item ->
    DeeplinkEntry(id = index, text = item.name, item = item.deeplink) }

  internal class ItemComparator : Comparator<SubMenuItem> {
    override fun compare(o1: SubMenuItem, o2: SubMenuItem): Int = compareValues(o1.orderNumber, o2.orderNumber)
  }
}
