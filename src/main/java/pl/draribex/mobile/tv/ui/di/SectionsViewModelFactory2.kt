package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.sections.LiveSectionViewModel

/**
 * Builds LiveSectionViewModel. Its single dependency is resolved from the Koin scope by type.
 */
object SectionsViewModelFactory2 : (Scope, ParametersHolder) -> LiveSectionViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LiveSectionViewModel {
        return LiveSectionViewModel(
            scope.get()
        )
    }
}
