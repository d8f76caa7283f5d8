/*
 * Maps a Koin scope and parameters to a new ProductBundlesInteractor, whose single dependency
 * comes from scope.get() with the type inferred from the constructor.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.bundles.ProductBundlesInteractor

object BundleInteractorFactory: BiMapper<Scope, ParametersHolder, ProductBundlesInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductBundlesInteractor {
        return ProductBundlesInteractor(scope.get())
    }
}
