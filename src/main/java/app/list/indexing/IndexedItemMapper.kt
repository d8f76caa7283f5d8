/*
 * Turns sub-menu items into deeplink entries numbered by list position, starting at zero.
 */
package app.list.indexing

import deeplink.DeeplinkEntry
import app.model.Destination
import app.model.SubMenuItem

internal object IndexedItemMapper {
    fun mapIndexed(list: List<SubMenuItem>): List<DeeplinkEntry<Destination>> {
        return list.mapIndexed { index, item ->
            DeeplinkEntry(index, item.name, item.deeplink)
        }
    }
}
