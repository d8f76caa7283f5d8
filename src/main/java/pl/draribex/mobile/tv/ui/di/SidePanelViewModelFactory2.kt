package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.SidePanelEpgViewModel

object SidePanelViewModelFactory2 : (Scope, a_2) -> SidePanelEpgViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): SidePanelEpgViewModel {
        // All four arguments are scope lookups, each typed by the named parameter it fills.
        return SidePanelEpgViewModel(

            recordingLookup = scope.get(),
            getReminderUseCase = scope.get(),
            isReminderSetUseCase = scope.get(),
            reminderRepoHolder = scope.get(),
        )
    }
}
