/*
 * Produces a LivesInteractor wired with a livesApi and a featureDelegate, both obtained from the
 * given Koin scope by their declared types.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LivesInteractor

object ProductLiveInteractorFactory : BiMapper<Scope, ParametersHolder, LivesInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LivesInteractor(
            livesApi = scope.get(),
            featureDelegate = scope.get()
    )
}
