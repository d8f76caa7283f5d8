/*
 * Builds DvbScanViewModel from three dependencies resolved from the Koin scope: initDvbTuner, the
 * abort-scan use case and the perform-scan use case, each matched by its constructor parameter
 * type.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbScanViewModel

object DvbSettingsViewModelFactory : (Scope, ParametersHolder) -> DvbScanViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DvbScanViewModel {
        return DvbScanViewModel(
            initDvbTuner = scope.get(),
            abortDvbScanUseCase = scope.get(),
            performDvbScanUseCase = scope.get()
        )
    }
}
