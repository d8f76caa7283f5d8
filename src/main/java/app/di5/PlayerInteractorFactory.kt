package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.player.GetPlayerModelUseCase

/**
 * Builds GetPlayerModelUseCase from the scope's player repository and its ads-URL use case.
 */
object PlayerInteractorFactory : BiMapper<Scope, DefinitionParameters, GetPlayerModelUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = GetPlayerModelUseCase(
            playerRepository = scope.get(),
            getAdsUrlUseCase = scope.get()
    )
}
