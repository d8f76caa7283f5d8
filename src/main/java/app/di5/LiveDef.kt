/*
 * Supplies LivesApi as an IxdaDorLiveRepository that is given whatever CatalogApi binding the
 * scope resolves.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.live.IxdaDorLiveRepository
import repository.CatalogApi
import repository.LivesApi

object LiveDef : (Scope, ParametersHolder) -> LivesApi {
    override fun invoke(scope: Scope, it: ParametersHolder): LivesApi {
        return IxdaDorLiveRepository(scope.get(CatalogApi::class, null, null))
    }
}
