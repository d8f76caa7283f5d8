/*
 * Assembles a GetPayableItemAvailabilityUseCase from four collaborators (episode, VOD and
 * product-type lookups plus an availability check), all resolved from the scope by type; any one
 * missing definition makes this invoke throw.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.GetPayableItemAvailabilityUseCase

object ProductInteractorFactory5 : BiMapper<Scope, ParametersHolder, GetPayableItemAvailabilityUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetPayableItemAvailabilityUseCase(
        getEpisodeByIdUseCase = scope.get(),
        getVodByIdUseCase = scope.get(),
        getProductTypeByIdUseCase = scope.get(),
        isItemAvailableUseCase = scope.get()
    )
}
