/*
 * Categories that search results are grouped under; declaration order sets the sorting of grouped
 * results.
 */
package pl.draribex.mobile.tv.ui.gui.search

enum class SearchCategory {
    SERIES, MOVIE, RENT, LIVE, CATCH_UP, CHANNELS, SPORT, EPISODE, PROGRAMMES, PPV, CLEAR_SEARCH_HISTORY
}
