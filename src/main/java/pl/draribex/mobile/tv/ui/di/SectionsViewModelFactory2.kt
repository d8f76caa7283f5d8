package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.sections.LiveSectionViewModel

/**
 * Builds LiveSectionViewModel. Its single dependency is resolved from the Koin scope by type.
 */
object SectionsViewModelFactory2 : (Scope, a_2) -> LiveSectionViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): LiveSectionViewModel {
        return LiveSectionViewModel(
            scope.get()
        )
    }
}
