package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.settings.diagnostic.DiagnosticViewModel

object DiagnosticViewModelFactory : (Scope, a_2) -> DiagnosticViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): DiagnosticViewModel {
        // Both arguments are scope lookups typed by the parameters they fill. Nothing comes from
        // parametersHolder.
        return DiagnosticViewModel(
            aboutDiagnostics = scope.get(),
            signedInDisplayNameUseCase = scope.get()
        )
    }
}
