/*
 * Provides MenuApi as a MainMenuRepository built from the IxdaDorApi binding.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.mainmenu.MainMenuRepository
import app.remote.IxdaDorApi
import repository.MenuApi

object MainMenuDef : (Scope, ParametersHolder) -> MenuApi {
    override fun invoke(scope: Scope, it: ParametersHolder): MenuApi {
        // The second argument is a fixed string, so every MainMenuRepository built here gets the
        // same value.
        return MainMenuRepository(scope.get(IxdaDorApi::class, null, null), "menu-android-tv-v3")
    }
}
