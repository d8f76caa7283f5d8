package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.dialog.pin.ChangePinViewModel

object PinSetupViewModelFactory : (Scope, a_2) -> ChangePinViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): ChangePinViewModel {
        // The single positional get() takes its type from ChangePinViewModel's first parameter.
        return ChangePinViewModel(scope.get())
    }
}
