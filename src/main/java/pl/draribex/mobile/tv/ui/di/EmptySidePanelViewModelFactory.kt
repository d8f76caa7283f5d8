/*
 * Builds EpisodesViewModel, which takes no constructor arguments. This factory therefore reads
 * nothing from the scope or the parameter holder.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.EpisodesViewModel

object EmptySidePanelViewModelFactory : (Scope, ParametersHolder) -> EpisodesViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EpisodesViewModel {
        return EpisodesViewModel()
    }
}
