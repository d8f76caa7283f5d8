package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase

/**
 * Builds GetProgramsByLivesIdUseCase from livesApi and featureDelegate, both resolved from the
 * scope.
 */
object ProductLiveFactory : BiMapper<Scope, DefinitionParameters, GetProgramsByLivesIdUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = GetProgramsByLivesIdUseCase(
            livesApi = scope.get(),
            featureDelegate = scope.get()
    )
}
