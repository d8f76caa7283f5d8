/*
 * Turns the favourites stream into a Single holding its first list, so an empty stream becomes an
 * error.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.model.Bookmark
import io.reactivex.Single

class FavouritesListUseCase(
    private val trackFavoriteUseCase: FavouriteBookmarksUseCase,
) {
    fun getFavourites(): Single<List<Bookmark>> =
        trackFavoriteUseCase().firstOrError()
}
