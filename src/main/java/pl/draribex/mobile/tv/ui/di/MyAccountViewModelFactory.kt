/*
 * Builds a MyAccountViewModel for Koin with its single use case resolved from the scope; any
 * values passed at resolution time are ignored.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.myaccount.MyAccountViewModel

object MyAccountViewModelFactory : (Scope, ParametersHolder) -> MyAccountViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder) =
        MyAccountViewModel(
            getSubMenuUseCase = bindScope.get(),
        )
}
