/*
 * Binds DetailApi to an IxdaDorCacheRepository built around the IxdaDorApi resolved from the Koin
 * scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.IxdaDorCacheRepository
import app.remote.IxdaDorApi
import repository.DetailApi

object PlayerDef : (Scope, ParametersHolder) -> DetailApi {
    override fun invoke(scope: Scope, it: ParametersHolder): DetailApi {
        return IxdaDorCacheRepository(scope.get(IxdaDorApi::class, null, null))
    }
}
