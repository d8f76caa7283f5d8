package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.bundles.ProductBundlesInteractor

object BundleInteractorFactory: BiMapper<Scope, DefinitionParameters, ProductBundlesInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProductBundlesInteractor {
        // ProductBundlesInteractor receives a single dependency; Koin throws if its type has no
        // definition.
        return ProductBundlesInteractor(scope.get())
    }
}
