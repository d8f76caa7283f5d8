/*
 * Identifies one My List tab by its index and destination; equality and hashCode use both fields,
 * so two items match only when both agree.
 */
package pl.draribex.mobile.tv.ui.gui.mylist

import app.model.Destination

class MyListItem(val itemId: Int, val type: Destination) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyListItem) return false

        if (itemId != other.itemId) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * itemId + type.hashCode()
    }

    override fun toString(): String {
        return "MyListItem(id=$itemId, type=$type)"
    }
}
