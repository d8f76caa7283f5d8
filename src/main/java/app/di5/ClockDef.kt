/*
 * Provides SearchPagedApi as an IxdaDorRepository2 that wraps the IxdaDorApi binding from the
 * scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.IxdaDorRepository2
import app.remote.IxdaDorApi
import repository.SearchPagedApi

object ClockDef : (Scope, ParametersHolder) -> SearchPagedApi {
    override fun invoke(scope: Scope, it: ParametersHolder): SearchPagedApi {
        // A null qualifier selects the unnamed IxdaDorApi definition.
        return IxdaDorRepository2(scope.get(IxdaDorApi::class, null, null))
    }
}
