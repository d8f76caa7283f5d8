/*
 * Builds a VodByIdInteractor from the unqualified CatalogApi and ProfileCountProvider in the
 * scope. SerialProductFactory passes the same pair to SerialEpisodeUseCase, and caller parameters
 * are not read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.VodByIdInteractor
import profile.ProfileCountProvider
import repository.CatalogApi

object ProductInteractorFactory2 : BiMapper<Scope, ParametersHolder, VodByIdInteractor> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): VodByIdInteractor =
        VodByIdInteractor(
            scope.get(CatalogApi::class, null, null),
            scope.get(ProfileCountProvider::class, null, null)
        )
}
