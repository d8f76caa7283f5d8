/*
 * Holds a live list repository and the watched and favourite bookmark use cases, and declares no
 * methods of its own.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import repository.LiveListApi

class SectionBookmarkTracker(
    private val repo: LiveListApi,
    private val trackWatchBookmarksUseCase: WatchedBookmarksUseCase,
    private val trackFavoriteUseCase: FavouriteBookmarksUseCase
)
