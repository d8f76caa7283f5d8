package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.EpisodesViewModel

object EmptySidePanelViewModelFactory : (Scope, a_2) -> EpisodesViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): EpisodesViewModel {
        // EpisodesViewModel takes no arguments, so the scope is not consulted.
        return EpisodesViewModel()
    }
}
