/*
 * Builds a DeleteSearchInteractor from the scope's unqualified TrackKidsProfileUseCase and
 * BookmarkApi, with the use case first.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.DeleteSearchInteractor
import repository.BookmarkApi

object SearchHistoryFactory : BiMapper<Scope, ParametersHolder, DeleteSearchInteractor> {
    /**
     * Caller parameters are not read. A missing TrackKidsProfileUseCase throws before BookmarkApi
     * is looked up.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): DeleteSearchInteractor =
        DeleteSearchInteractor(
            scope.get(TrackKidsProfileUseCase::class, null, null),
            scope.get(BookmarkApi::class, null, null)
        )
}
