/*
 * Creates a DetailsSettingsViewModel from one scope-resolved dependency and ignores any
 * parameters.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.settings.document.DetailsSettingsViewModel

object DocumentViewModelFactory : (Scope, ParametersHolder) -> DetailsSettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DetailsSettingsViewModel =
        DetailsSettingsViewModel(
            getHtmlDocumentUseCase = scope.get()
        )
}
