package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdInteractor
import repository.CatalogApi

/**
 * Call-time parameters are unused, so the instance depends only on the scope's CatalogApi.
 */
val ProductInteractorDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    ProductByIdInteractor(
        catalogRepository = scope.get<CatalogApi>()
    )
}
