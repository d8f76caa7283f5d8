/*
 * Builds a GetProgramsByLivesIdUseCase from a liveRepo and a maxRatingProfileUseCase taken from
 * the scope, ignoring the invocation parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase

object ProductLiveFactory : BiMapper<Scope, ParametersHolder, GetProgramsByLivesIdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetProgramsByLivesIdUseCase(
            liveRepo = scope.get(),
            maxRatingProfileUseCase = scope.get()
    )
}
