/*
 * Builds SplashViewModel for Koin. It resolves its three dependencies, shouldShowCMPDialogUseCase,
 * saveTcStringUseCase and saveVendorVersionUseCase, from the scope by their parameter types.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.splash.SplashViewModel

object SplashViewModelFactory : (Scope, ParametersHolder) -> SplashViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SplashViewModel {
        return SplashViewModel(
            shouldShowCMPDialogUseCase = scope.get(),
            saveTcStringUseCase = scope.get(),
            saveVendorVersionUseCase = scope.get(),
        )
    }
}
