/*
 * Builds a SerialEpisodeUseCase from the unqualified CatalogApi and ProfileCountProvider in the
 * scope, passed in that order. ProductInteractorFactory2 resolves the same pair for
 * VodByIdInteractor, and parameters are not read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeUseCase
import profile.ProfileCountProvider
import repository.CatalogApi

object SerialProductFactory : BiMapper<Scope, ParametersHolder, SerialEpisodeUseCase> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): SerialEpisodeUseCase =
        SerialEpisodeUseCase(
            scope.get(CatalogApi::class, null, null),
            scope.get(ProfileCountProvider::class, null, null)
        )
}
