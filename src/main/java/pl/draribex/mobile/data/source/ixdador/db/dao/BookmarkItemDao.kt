/*
 * Holds Content2 items in a process-wide in-memory map keyed by id and type; getItem returns null
 * for keys never set.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import java.util.HashMap
import playback.Content2

object BookmarkItemDao {

    private val items: HashMap<Content2.Key, Content2> = HashMap()


    fun getItem(key: Content2.Key): Content2? {
        return items[key]
    }

    fun setItem(item: Content2) {
        items[Content2.Key(item.id, item.type)] = item
    }
}
