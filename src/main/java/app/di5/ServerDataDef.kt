/*
 * Builds the SessionApi binding as an IxdaDorRepository, wired with seventeen dependencies from
 * the Koin scope. These are the Android Context, the auth token store, three DAOs, the
 * IxdaDorDatabase, the remote API, analytics, a main-menu use case, an error handler, the cookie
 * store and several repository interfaces. FavoriteApi, BookmarkApi and FavoritesApi are also the
 * return types of ServiceDef, CookieRepositoryDef and SettingsDef, so when those definitions are
 * registered, building a session also builds their repositories.
 */
package app.di5

import android.content.Context
import app.auth.AuthTokenRepository
import app.error.ErrorHandler
import java.net.CookieStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.IxdaDorRepository
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.mobile.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.mobile.data.source.ixdador.db.dao.TenantDao
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import app.remote.IxdaDorApi
import repository.BookmarkApi
import repository.FavoritesApi
import repository.FavoriteApi
import repository.PlayerApi
import repository.ProfileManagerApi
import repository.SessionApi
import repository.SettingsApi

object ServerDataDef : (Scope, ParametersHolder) -> SessionApi {
    override fun invoke(scope: Scope, it: ParametersHolder): SessionApi {
        // Arguments are resolved left to right in the constructor's own order, so a missing
        // binding fails before construction. FavoriteApi and FavoritesApi are separate bindings
        // and must not be confused when reordering. AnalyticsRepositoryImpl is requested by its
        // concrete class rather than by an interface.
        return IxdaDorRepository(
            scope.get(Context::class, null, null),
            scope.get(AuthTokenRepository::class, null, null),
            scope.get(TenantDao::class, null, null),
            scope.get(BadgeInfoDao::class, null, null),
            scope.get(FavoriteApi::class, null, null),
            scope.get(SettingsApi::class, null, null),
            scope.get(IxdaDorDatabase::class, null, null),
            scope.get(IxdaDorApi::class, null, null),
            scope.get(ServerTimeDao::class, null, null),
            scope.get(AnalyticsRepositoryImpl::class, null, null),
            scope.get(ProfileManagerApi::class, null, null),
            scope.get(PlayerApi::class, null, null),
            scope.get(BookmarkApi::class, null, null),
            scope.get(FavoritesApi::class, null, null),
            scope.get(CookieStore::class, null, null),
            scope.get(UpdateMainMenuUseCase::class, null, null),
            scope.get(ErrorHandler::class, null, null),
        )
    }
}
