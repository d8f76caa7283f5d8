package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbChannelsViewModel

object DvbSettingsExtraViewModelFactory : (Scope, a_2) -> DvbChannelsViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): DvbChannelsViewModel {
        // Builds DvbChannelsViewModel from one scope dependency, resolved by the constructor
        // parameter type.
        return DvbChannelsViewModel(scope.get())
    }
}
