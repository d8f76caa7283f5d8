package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.menu.MainMenuViewModel

object MenuViewModelFactory : (Scope, a_2) -> MainMenuViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): MainMenuViewModel {
        // Five dependencies are resolved from the scope by type. Any missing binding fails
        // creation of the whole view model.
        return MainMenuViewModel(
            getMainMenuUseCase = scope.get(),
            updateMainMenuUseCase = scope.get(),
            liveRatingDependencies = scope.get(),
            currentProfileTracker = scope.get(),
            analyticsController = scope.get()
        )
    }
}
