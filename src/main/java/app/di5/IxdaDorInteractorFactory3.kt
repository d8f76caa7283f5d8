package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackMainLogoUseCase

/**
 * Creates a TrackMainLogoUseCase. playerApi must be resolvable from the scope or Koin throws.
 */
object IxdaDorInteractorFactory3 : BiMapper<Scope, DefinitionParameters, TrackMainLogoUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = TrackMainLogoUseCase(
            playerApi = scope.get()
    )
}
