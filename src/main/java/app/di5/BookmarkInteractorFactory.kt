/*
 * Builds a WatchedBookmarkUseCase for Koin from the unqualified BookmarkApi in the given scope. It
 * takes nothing from the ParametersHolder, and a missing BookmarkApi definition makes the lookup
 * throw.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarkUseCase
import repository.BookmarkApi

object BookmarkInteractorFactory : BiMapper<Scope, ParametersHolder, WatchedBookmarkUseCase> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): WatchedBookmarkUseCase =
        WatchedBookmarkUseCase(scope.get(BookmarkApi::class, null, null))
}
