package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions.SubscriptionsViewModel

/**
 * The one constructor argument is resolved by type, so a missing binding in the scope fails here
 * at creation.
 */
object SubscriptionsViewModelFactory : (Scope, a_2) -> SubscriptionsViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): SubscriptionsViewModel {
        return SubscriptionsViewModel(
            scope.get()
        )
    }
}
