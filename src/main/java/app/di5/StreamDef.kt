/*
 * Supplies ItemApi as an IxdaDorSectionRepository given the IxdaDorApi resolved from the Koin
 * scope by type only.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.IxdaDorSectionRepository
import app.remote.IxdaDorApi
import repository.ItemApi

object StreamDef : (Scope, ParametersHolder) -> ItemApi {
    override fun invoke(scope: Scope, it: ParametersHolder): ItemApi {
        return IxdaDorSectionRepository(scope.get(IxdaDorApi::class, null, null))
    }
}
