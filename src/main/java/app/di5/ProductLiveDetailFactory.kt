package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveChannelsInteractor

/**
 * Resolves three dependencies from the scope at call time. Each must be defined there or Koin
 * throws.
 */
object ProductLiveDetailFactory : BiMapper<Scope, DefinitionParameters, LiveChannelsInteractor> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = LiveChannelsInteractor(
            livesInteractor = scope.get(),
            getProgramsByLivesIdUseCase = scope.get(),
            getSignedInPaidProductsUseCase = scope.get()
    )
}
