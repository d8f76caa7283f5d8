package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.dialog.age.AgeRestrictionViewModel

object AgeDialogViewModelFactory : (Scope, a_2) -> AgeRestrictionViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): AgeRestrictionViewModel {
        // Nothing is resolved from the scope because this view model has no constructor
        // dependencies.
        return AgeRestrictionViewModel()
    }
}
