/*
 * Provides FavoriteApi as an IxdaDorPaidProductsRepository built on the IxdaDorApi binding, and
 * ServerDataDef requests FavoriteApi from the scope as well.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.IxdaDorPaidProductsRepository
import app.remote.IxdaDorApi
import repository.FavoriteApi

object ServiceDef : (Scope, ParametersHolder) -> FavoriteApi {
    override fun invoke(scope: Scope, it: ParametersHolder): FavoriteApi {
        return IxdaDorPaidProductsRepository(scope.get(IxdaDorApi::class, null, null))
    }
}
