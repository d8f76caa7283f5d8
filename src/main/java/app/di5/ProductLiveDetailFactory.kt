/*
 * Creates a LiveChannelsInteractor from three scope lookups (a lives interactor, a
 * programs-by-lives use case and a signed-in paid products use case); the call parameters are
 * never read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveChannelsInteractor

object ProductLiveDetailFactory : BiMapper<Scope, ParametersHolder, LiveChannelsInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LiveChannelsInteractor(
            livesInteractor = scope.get(),
            getProgramsByLivesIdUseCase = scope.get(),
            getSignedInPaidProductsUseCase = scope.get()
    )
}
