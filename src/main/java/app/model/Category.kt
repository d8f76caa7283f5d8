/*
 * Category record with a shared EMPTY instance.
 */
package app.model

data class Category(
    val id: String,
    val name: String,
    val label: String,
    val type: String,
    val key: String,
) {
    companion object {
        val EMPTY = Category("-45", "", "", "", "")

        /**
         * Returns the same EMPTY instance on every read, never a new copy.
         */
        val empty get() = EMPTY
    }
}
