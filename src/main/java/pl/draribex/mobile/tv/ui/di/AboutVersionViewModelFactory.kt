/*
 * Builds AboutVersionViewModel for Koin. Its one use case is resolved from the given scope by
 * type, and each call returns a new view model.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.settings.aboutversion.AboutVersionViewModel

object AboutVersionViewModelFactory : (Scope, ParametersHolder) -> AboutVersionViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AboutVersionViewModel {
        return AboutVersionViewModel(
            getAboutVersionUseCase = scope.get()
        )
    }
}
