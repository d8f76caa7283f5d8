/*
 * Builds a CmpSettingsViewModel by resolving its three cmp use cases and the analytics controller
 * from the given Koin scope. The parameters holder is never read, so callers need not pass
 * anything.
 */
package pl.draribex.mobile.tv.ui.di

import app.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.GetCmpDialogUrlUseCase
import pl.draribex.mobile.domain.interactor.cmp.SaveTcStringUseCase
import pl.draribex.mobile.domain.interactor.cmp.SaveVendorsVersionUseCase
import pl.draribex.mobile.tv.ui.gui.settings.cmp.CmpSettingsViewModel

object CmpViewModelFactory : (Scope, ParametersHolder) -> CmpSettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CmpSettingsViewModel {
        // Each dependency is looked up by its class, so if any one of them has no definition the
        // whole construction fails.
        return CmpSettingsViewModel(
            getCmpDialogUrlUseCase = scope.get(GetCmpDialogUrlUseCase::class),
            saveTcStringUseCase = scope.get(SaveTcStringUseCase::class),
            saveVendorVersionUseCase = scope.get(SaveVendorsVersionUseCase::class),
            analyticsController = scope.get(AnalyticsController::class),
        )
    }
}
