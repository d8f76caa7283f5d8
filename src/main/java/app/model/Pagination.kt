/*
 * One page of items with its starting offset, page size and total count.
 */
package app.model

data class Pagination<T>(val firstResult: Int,
                         val maxResults: Int,
                         val totalCount: Int,
                         val items: List<T>) {
    companion object
}
