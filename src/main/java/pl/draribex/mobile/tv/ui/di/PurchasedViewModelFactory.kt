/*
 * Builds a PurchasedViewModel for Koin, resolving its purchased-list use case and analytics
 * controller from the scope; values passed by the caller are ignored.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.purchased.PurchasedViewModel

object PurchasedViewModelFactory : (Scope, ParametersHolder) -> PurchasedViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder) =
        PurchasedViewModel(
            getPurchasedVideoListUseCase = bindScope.get(),
            analyticsController = bindScope.get(),
        )
}
