/*
 * Builds a MyListViewModel for Koin, resolving its use case and analytics controller from the
 * scope by type; caller-supplied parameters are ignored.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.mylist.MyListViewModel

object MyListViewModelFactory : (Scope, ParametersHolder) -> MyListViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder) =
        MyListViewModel(
            getSubMenuUseCase = bindScope.get(),
            analyticsController = bindScope.get(),
        )
}
