package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LivesInteractor

/**
 * Builds a LivesInteractor, resolving livesApi and featureDelegate from the scope on every call.
 */
object ProductLiveInteractorFactory : BiMapper<Scope, DefinitionParameters, LivesInteractor> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = LivesInteractor(
            livesApi = scope.get(),
            featureDelegate = scope.get()
    )
}
