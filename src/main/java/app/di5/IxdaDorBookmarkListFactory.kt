/*
 * Builds FavouriteBookmarksUseCase over the BookmarkApi definition, which PlayTimeFactory also
 * passes to PlayTimeUseCase.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarksUseCase
import repository.BookmarkApi

/**
 * Builds FavouriteBookmarksUseCase from BookmarkApi; IxdaDorBookmarkFactory resolves this type
 * to build FavouritesListUseCase.
 */
internal object IxdaDorBookmarkListFactory : BiMapper<Scope, ParametersHolder, FavouriteBookmarksUseCase> {
    /**
     * Only BookmarkApi is resolved. The parameters holder is ignored, so any parameters supplied
     * at lookup have no effect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FavouriteBookmarksUseCase =
        FavouriteBookmarksUseCase(repo = scope.get(BookmarkApi::class, null, null))
}
