/*
 * Gives Koin a ContextMenuViewModel built with no arguments; neither the scope nor caller values
 * are used.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.ContextMenuViewModel

internal object SidePanelViewModelFactory : (Scope, ParametersHolder) -> ContextMenuViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder) =
        ContextMenuViewModel()
}
