/*
 * Builds PinEntryViewModel by resolving the adult PIN check, the shared-preference setter and the
 * sign-in status tracker from the Koin scope. Because the arguments are named, their order does
 * not matter.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinEntryViewModel

object PinEntryViewModelFactory : (Scope, ParametersHolder) -> PinEntryViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PinEntryViewModel {
        return PinEntryViewModel(
            verifyAdultPinUseCase = scope.get(),
            setSharedPreferenceUseCase = scope.get(),
            trackSignInStatusUseCase = scope.get()
        )
    }
}
