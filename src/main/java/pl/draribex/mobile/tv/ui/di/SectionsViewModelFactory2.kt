package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.sections.LiveChannelViewModel

/**
 * Builds LiveChannelViewModel. Its single dependency is resolved from the Koin scope by type.
 */
object SectionsViewModelFactory2 : (Scope, ParametersHolder) -> LiveChannelViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LiveChannelViewModel {
        return LiveChannelViewModel(
            scope.get()
        )
    }
}
