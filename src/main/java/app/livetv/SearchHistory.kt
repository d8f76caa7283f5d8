/*
 * Holds a bookmark flag and an item limit together as one immutable value.
 */
package app.livetv

data class SearchHistory(
    val bookmarkEnabled: Boolean,
    val profileItemsLimit: Int
)
