/*
 * Builds ProductViewModel from app.product.viewmodel. Its only dependency is the product-by-id use
 * case resolved from the Koin scope, and no caller parameters are read.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.product.viewmodel.ProductViewModel

object ProductViewModelFactory : (Scope, ParametersHolder) -> ProductViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductViewModel {
        return ProductViewModel(
            getProductByIdUseCase = scope.get()
        )
    }
}
