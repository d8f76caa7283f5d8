/*
 * Identifiable item with a title, an optional subtitle, its own hashCode and value matching.
 */
package model.property

interface Labeled<T>: Identifiable {
    val title: String
    val subtitle: String?

    override fun hashCode(): Int
    fun matches(value: Any?): Boolean
}
