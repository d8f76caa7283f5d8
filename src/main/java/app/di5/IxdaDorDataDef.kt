/*
 * Provides UserApi as an AnonymousUserRepository built from the IxdaDorDatabase and the
 * EdgeFingerprintingApi, both taken from the Koin scope by type alone.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.AnonymousUserRepository
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import app.remote.EdgeFingerprintingApi
import repository.UserApi

object IxdaDorDataDef : (Scope, ParametersHolder) -> UserApi {
    override fun invoke(scope: Scope, it: ParametersHolder): UserApi {
        // The database comes from the same type binding that CookieRepositoryDef and ServerDataDef
        // request.
        return AnonymousUserRepository(
            scope.get(IxdaDorDatabase::class, null, null),
            scope.get(EdgeFingerprintingApi::class, null, null)
        )
    }
}
