/*
 * Builds DvbChannelsViewModel from one positional dependency. Koin infers that dependency's type
 * from the constructor's first parameter and resolves it from the scope.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbChannelsViewModel

object DvbSettingsExtraViewModelFactory : (Scope, ParametersHolder) -> DvbChannelsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DvbChannelsViewModel {
        return DvbChannelsViewModel(scope.get())
    }
}
