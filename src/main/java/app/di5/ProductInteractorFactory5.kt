package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.GetPayableItemAvailabilityUseCase

/**
 * All four dependencies are looked up by type in the scope at call time, so each must already be
 * defined there.
 */
object ProductInteractorFactory5 : BiMapper<Scope, DefinitionParameters, GetPayableItemAvailabilityUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = GetPayableItemAvailabilityUseCase(
        serialEpisodeUseCase = scope.get(),
        vodByIdInteractor = scope.get(),
        productByIdInteractor = scope.get(),
        payableItemAvailabilityUseCase = scope.get()
    )
}
