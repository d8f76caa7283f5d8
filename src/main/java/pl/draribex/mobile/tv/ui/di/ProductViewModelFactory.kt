package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import app.product.viewmodel.ProductViewModel

object ProductViewModelFactory : (Scope, a_2) -> ProductViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): ProductViewModel {
        // ProductViewModel needs only itemWithLiveInteractor, resolved from the scope by type.
        return ProductViewModel(
            itemWithLiveInteractor = scope.get()
        )
    }
}
