/*
 * Gives a Single holding the first watched-bookmarks list from WatchedBookmarksUseCase, so an
 * empty stream becomes an error.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.model.Bookmark
import io.reactivex.Single

class WatchedBookmarksListUseCase(
    private val trackWatchBookmarksUseCase: WatchedBookmarksUseCase,
) {
    fun getWatchedBookmarks(): Single<List<Bookmark>> =
        trackWatchBookmarksUseCase().firstOrError()
}
