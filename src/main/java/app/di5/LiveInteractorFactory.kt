package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.IsLiveTrackingActiveUseCase

/**
 * TrackLiveIdUseCase and catalogApi must both be defined in the scope, or Koin throws.
 */
object LiveInteractorFactory : BiMapper<Scope, DefinitionParameters, IsLiveTrackingActiveUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = IsLiveTrackingActiveUseCase(
        trackLiveIdUseCase = scope.get(),
        catalogApi = scope.get()
    )
}
