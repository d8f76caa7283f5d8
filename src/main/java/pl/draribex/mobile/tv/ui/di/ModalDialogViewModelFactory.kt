/*
 * Builds a GeoIpFailedDialogViewModel for Koin, resolving its dialog use case and analytics
 * controller from the scope by type; caller-supplied parameters are not used.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.dialog.modal.GeoIpFailedDialogViewModel

object ModalDialogViewModelFactory : (Scope, ParametersHolder) -> GeoIpFailedDialogViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder) =
        GeoIpFailedDialogViewModel(
            getGeoIpFailedDialogUseCase = bindScope.get(),
            analyticsController = bindScope.get(),
        )
}
