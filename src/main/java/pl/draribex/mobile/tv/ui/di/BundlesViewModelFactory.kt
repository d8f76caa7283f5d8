/*
 * Builds a BundlesViewModel for Koin by resolving its two use cases from the scope by parameter
 * type; values passed at resolution time are ignored.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.bundles.BundlesViewModel

object BundlesViewModelFactory : (Scope, ParametersHolder) -> BundlesViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder) =
        BundlesViewModel(
            bundlesUseCase = bindScope.get(),
            getPaidProductsUseCase = bindScope.get()
        )
}
