/*
 * Builds a GetPlayerModelUseCase from a playbackRepo and a getAdsUriUseCase, each fetched from the
 * scope, so either lookup failing stops construction.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.player.GetPlayerModelUseCase

object PlayerInteractorFactory : BiMapper<Scope, ParametersHolder, GetPlayerModelUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetPlayerModelUseCase(
            playbackRepo = scope.get(),
            getAdsUriUseCase = scope.get()
    )
}
