/*
 * Produces FavouritesListUseCase by wrapping a FavouriteBookmarksUseCase taken from the scope,
 * which puts it one step above BookmarkApi in the resolution chain.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouritesListUseCase

/**
 * Wraps FavouriteBookmarksUseCase, the type IxdaDorBookmarkListFactory produces; resolving it
 * here requires that definition.
 */
internal object IxdaDorBookmarkFactory : BiMapper<Scope, ParametersHolder, FavouritesListUseCase> {
    /**
     * If FavouriteBookmarksUseCase comes from IxdaDorBookmarkListFactory, this call also resolves
     * BookmarkApi. A missing BookmarkApi then fails here too.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FavouritesListUseCase =
        FavouritesListUseCase(trackFavoriteUseCase = scope.get(FavouriteBookmarksUseCase::class, null, null))
}
