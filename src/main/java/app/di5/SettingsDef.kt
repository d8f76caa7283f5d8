/*
 * Binds FavoritesApi to a ReminderCacheRepository around the scope's IxdaDorApi. This type is
 * different from FavoriteApi, which ServiceDef supplies.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.ReminderCacheRepository
import app.remote.IxdaDorApi
import repository.FavoritesApi

object SettingsDef : (Scope, ParametersHolder) -> FavoritesApi {
    override fun invoke(scope: Scope, it: ParametersHolder): FavoritesApi {
        return ReminderCacheRepository(scope.get(IxdaDorApi::class, null, null))
    }
}
