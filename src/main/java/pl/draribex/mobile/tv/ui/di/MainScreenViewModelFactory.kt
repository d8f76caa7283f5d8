/*
 * Builds a DeeplinkViewModel whose one dependency, a ProductByIdAndTypeInteractor, is looked up
 * from the scope; parameters are ignored.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdAndTypeInteractor
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel

object MainScreenViewModelFactory : (Scope, ParametersHolder) -> DeeplinkViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DeeplinkViewModel =
        DeeplinkViewModel(
            getIxdaDorItemByIdAndTypeUseCase = scope.get(ProductByIdAndTypeInteractor::class)
        )
}
