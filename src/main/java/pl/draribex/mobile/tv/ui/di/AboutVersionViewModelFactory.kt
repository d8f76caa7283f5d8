package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.settings.aboutversion.AboutVersionViewModel

object AboutVersionViewModelFactory : (Scope, a_2) -> AboutVersionViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): AboutVersionViewModel {
        // aboutDiagnostics is resolved by type, so a missing scope binding fails when this factory
        // runs.
        return AboutVersionViewModel(
            aboutDiagnostics = scope.get()
        )
    }
}
