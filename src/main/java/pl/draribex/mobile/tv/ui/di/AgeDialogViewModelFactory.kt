/*
 * Builds AgeRestrictionViewModel for Koin. It has no constructor dependencies, so nothing is
 * resolved from the scope, and every call yields a fresh instance.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.dialog.age.AgeRestrictionViewModel

object AgeDialogViewModelFactory : (Scope, ParametersHolder) -> AgeRestrictionViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AgeRestrictionViewModel {
        return AgeRestrictionViewModel()
    }
}
