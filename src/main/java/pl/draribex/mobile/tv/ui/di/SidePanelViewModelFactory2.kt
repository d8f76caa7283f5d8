/*
 * Builds the playback2.sidepanel EpgViewModel from four recording and reminder dependencies
 * resolved from the Koin scope. Despite the shared name, this is a different class from the one in
 * gui.epg, and the import decides which one this internal factory returns.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.EpgViewModel

internal object SidePanelViewModelFactory2 : (Scope, ParametersHolder) -> EpgViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EpgViewModel {
        return EpgViewModel(

            addRecordingUseCase = scope.get(),
            addReminderUseCase = scope.get(),
            hasReminderUseCase = scope.get(),
            fetchRemindersUseCase = scope.get(),
        )
    }
}
