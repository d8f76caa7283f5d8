/*
 * Builds the BookmarkApi binding as a BookmarkRepository that takes the IxdaDorDatabase, the
 * remote IxdaDorApi, the cookie store, the profile manager and the player API, all from the Koin
 * scope.
 */
package app.di5

import java.net.CookieStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.BookmarkRepository
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import app.remote.IxdaDorApi
import repository.BookmarkApi
import repository.PlayerApi
import repository.ProfileManagerApi

object CookieRepositoryDef : (Scope, ParametersHolder) -> BookmarkApi {
    override fun invoke(scope: Scope, it: ParametersHolder): BookmarkApi {
        // Arguments resolve left to right, so if any binding is missing, Koin throws before
        // BookmarkRepository is constructed.
        return BookmarkRepository(
            scope.get(IxdaDorDatabase::class, null, null),
            scope.get(IxdaDorApi::class, null, null),
            scope.get(CookieStore::class, null, null),
            scope.get(ProfileManagerApi::class, null, null),
            scope.get(PlayerApi::class, null, null)
        )
    }
}
