/*
 * Builds DiagnosticViewModel for Koin. It resolves both of its use cases, getDiagnosticUseCase and
 * getSubscriberMailIfLoggedUseCase, from the scope by type and passes them as named arguments.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.settings.diagnostic.DiagnosticViewModel

object DiagnosticViewModelFactory : (Scope, ParametersHolder) -> DiagnosticViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DiagnosticViewModel {
        return DiagnosticViewModel(
            getDiagnosticUseCase = scope.get(),
            getSubscriberMailIfLoggedUseCase = scope.get()
        )
    }
}
