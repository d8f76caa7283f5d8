package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.splash.SplashViewModel

object SplashViewModelFactory : (Scope, a_2) -> SplashViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): SplashViewModel {
        // All three use cases are resolved from the scope by type. A missing binding fails
        // construction.
        return SplashViewModel(
            shouldShowCmpDialogUseCase = scope.get(),
            saveTcStringUseCase = scope.get(),
            saveVendorsVersionUseCase = scope.get(),
        )
    }
}
