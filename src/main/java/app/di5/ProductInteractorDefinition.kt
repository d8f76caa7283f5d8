/*
 * Builds a ProductByIdInteractor over the CatalogApi resolved from the Koin scope, and ignores any
 * parameters supplied at lookup.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdInteractor
import repository.CatalogApi

val ProductInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    ProductByIdInteractor(
        repo = scope.get<CatalogApi>()
    )
}
