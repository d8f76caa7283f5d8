/*
 * Lists the three kinds of search-history item and parses them by name.
 */
package pl.draribex.mobile.data.source.ixdador.db.model.search

enum class SearchHistoryItemType {
    CATALOG,
    CHANNEL,
    PROGRAM;

    companion object {
        /**
         * Matches names exactly and case-sensitively, so "catalog" throws a plain Exception.
         */
        fun parseValue(name: String): SearchHistoryItemType {
            return values().find { it.name == name } ?: throw Exception()
        }
    }
}
