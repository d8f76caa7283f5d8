/*
 * Builds ChangePinViewModel from a single positional dependency. Koin resolves it from the scope
 * by the type of the constructor's first parameter.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.dialog.pin.ChangePinViewModel

object PinSetupViewModelFactory : (Scope, ParametersHolder) -> ChangePinViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangePinViewModel {
        return ChangePinViewModel(scope.get())
    }
}
