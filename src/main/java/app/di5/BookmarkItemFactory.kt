/*
 * Builds a FavouriteByIdUseCase from the scope's unqualified BookmarkApi and
 * TrackLoginStateUseCase, resolved in that order. A missing BookmarkApi therefore fails before the
 * second lookup runs.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteByIdUseCase
import repository.BookmarkApi

object BookmarkItemFactory : BiMapper<Scope, ParametersHolder, FavouriteByIdUseCase> {
    /**
     * Nothing is read from params, so no caller-supplied values reach the use case.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): FavouriteByIdUseCase =
        FavouriteByIdUseCase(
            scope.get(BookmarkApi::class, null, null),
            scope.get(TrackLoginStateUseCase::class, null, null)
        )
}
