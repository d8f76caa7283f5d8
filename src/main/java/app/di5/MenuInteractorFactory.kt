/*
 * Builds an UpdateMainMenuUseCase from four scope-resolved dependencies plus a hard-coded menu
 * alias, so every instance made here asks for the same menu regardless of call parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase

object MenuInteractorFactory : BiMapper<Scope, ParametersHolder, UpdateMainMenuUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateMainMenuUseCase(
            mainMenuRepo = scope.get(),
            profileRepo = scope.get(),
            styleRepo = scope.get(),
            devLogger = scope.get(),
            menuAlias = "menu-android-tv-v3",
    )
}
