package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.DeleteSearchInteractor
import repository.BookmarkApi

object SearchHistoryFactory : BiMapper<Scope, DefinitionParameters, DeleteSearchInteractor> {
    /**
     * TrackKidsProfileUseCase is resolved before BookmarkApi, so a missing use case fails first.
     * Arguments keep DeleteSearchInteractor's constructor order.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): DeleteSearchInteractor =
        DeleteSearchInteractor(
            scope.get(TrackKidsProfileUseCase::class, null, null),
            scope.get(BookmarkApi::class, null, null)
        )
}
