/*
 * Builds a SettingsViewModel from IxdaDorMenuUseCase and the analytics controller, both resolved
 * from the scope; parameters are ignored.
 */
package pl.draribex.mobile.tv.ui.di

import app.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorMenuUseCase
import pl.draribex.mobile.tv.ui.gui.settings.SettingsViewModel

object SettingsViewModelFactory : (Scope, ParametersHolder) -> SettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(
            scope.get(IxdaDorMenuUseCase::class),
            scope.get(AnalyticsController::class),
        )
    }
}
