/*
 * Builds a RecordedViewModel for Koin, resolving its recordings use case and analytics controller
 * from the scope; values passed by the caller are ignored.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.recorded.RecordedViewModel

object RecordedViewModelFactory : (Scope, ParametersHolder) -> RecordedViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder) =
        RecordedViewModel(
            getAllRecordingUseCase = bindScope.get(),
            analyticsController = bindScope.get(),
        )
}
