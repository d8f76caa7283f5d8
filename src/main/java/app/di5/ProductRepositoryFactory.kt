package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import product.ProductRepository
import repository.DetailApi

/**
 * Wraps the scope's unqualified DetailApi. A new ProductRepository is returned on each call.
 */
object ProductRepositoryFactory : BiMapper<Scope, DefinitionParameters, ProductRepository> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ProductRepository =
        ProductRepository(scope.get(DetailApi::class, null, null))
}
