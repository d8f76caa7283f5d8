/*
 * Builds a ProductRepository from the scope's unqualified DetailApi, taking nothing from the
 * ParametersHolder. A missing DetailApi definition makes the lookup throw.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import product.ProductRepository
import repository.DetailApi

object ProductRepositoryFactory : BiMapper<Scope, ParametersHolder, ProductRepository> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProductRepository =
        ProductRepository(scope.get(DetailApi::class, null, null))
}
