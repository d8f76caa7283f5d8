/*
 * Builds MainMenuViewModel for Koin from five collaborators resolved from the scope: the get and
 * update menu use cases, liveRatingDependencies, the current profile tracker and analytics. None
 * of them comes from caller parameters.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.menu.MainMenuViewModel

object MenuViewModelFactory : (Scope, ParametersHolder) -> MainMenuViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainMenuViewModel {
        return MainMenuViewModel(
            getMainMenuUseCase = scope.get(),
            updateMainMenuUseCase = scope.get(),
            liveRatingDependencies = scope.get(),
            currentProfileTracker = scope.get(),
            analyticsController = scope.get()
        )
    }
}
