package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase

/**
 * The layout key is hard-coded here instead of coming from the scope or parameters, while the
 * other four arguments are resolved by type.
 */
object MenuInteractorFactory : BiMapper<Scope, ParametersHolder, UpdateMainMenuUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateMainMenuUseCase(
            menuApi = scope.get(),
            profileManagerApi = scope.get(),
            playerApi = scope.get(),
            devLogger = scope.get(),
            configuredLayout = "menu-android-tv-v3",
    )
}
