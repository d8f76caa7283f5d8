/*
 * Base for sort options holding a sort key, order and display title, with value equality across
 * separate instances.
 */
package catalog.util

abstract class AbstractSortingType(
    val sort: String,
    val order: String,
    val title: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means instances of different subclasses never match, even with equal
        // fields.
        if (javaClass != other?.javaClass) return false

        other as AbstractSortingType

        if (sort != other.sort) return false
        if (order != other.order) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sort.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
