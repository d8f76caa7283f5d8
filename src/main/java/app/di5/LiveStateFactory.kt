package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.TrackLiveIdUseCase

/**
 * Builds TrackLiveIdUseCase, which depends only on the menuApi from the scope.
 */
object LiveStateFactory : BiMapper<Scope, DefinitionParameters, TrackLiveIdUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = TrackLiveIdUseCase(
        menuApi = scope.get()
    )
}
