/*
 * Builds SubscriptionsViewModel with a single positional dependency resolved from the Koin scope.
 * Each invoke returns a new view model instance.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions.SubscriptionsViewModel

object SubscriptionsViewModelFactory : (Scope, ParametersHolder) -> SubscriptionsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscriptionsViewModel {
        return SubscriptionsViewModel(
            scope.get()
        )
    }
}
