/*
 * Creates an IsLiveTrackingActiveUseCase from two scope lookups, a trackLiveIdUseCase and an
 * ixdaDorItemRepo, so both types must be resolvable in that scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.IsLiveTrackingActiveUseCase

object LiveInteractorFactory : BiMapper<Scope, ParametersHolder, IsLiveTrackingActiveUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsLiveTrackingActiveUseCase(
        trackLiveIdUseCase = scope.get(),
        ixdaDorItemRepo = scope.get()
    )
}
