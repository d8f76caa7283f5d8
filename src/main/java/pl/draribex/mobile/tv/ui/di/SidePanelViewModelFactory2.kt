package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.SidePanelEpgViewModel

object SidePanelViewModelFactory2 : (Scope, ParametersHolder) -> SidePanelEpgViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SidePanelEpgViewModel {
        // All four arguments are scope lookups, each typed by the named parameter it fills.
        return SidePanelEpgViewModel(

            recordingLookup = scope.get(),
            getReminderUseCase = scope.get(),
            isReminderSetUseCase = scope.get(),
            reminderRepoHolder = scope.get(),
        )
    }
}
