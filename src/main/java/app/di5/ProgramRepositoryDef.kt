/*
 * Builds LiveListApi as an IxdaDorRepository3 from three scope bindings: the ProfileManagerApi,
 * the StyleStore and the remote IxdaDorApi.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.IxdaDorRepository3
import pl.draribex.mobile.data.source.style.StyleStore
import app.remote.IxdaDorApi
import repository.LiveListApi
import repository.ProfileManagerApi

object ProgramRepositoryDef : (Scope, ParametersHolder) -> LiveListApi {
    override fun invoke(scope: Scope, it: ParametersHolder): LiveListApi {
        // Lookups run in argument order, and a missing binding makes Koin throw before
        // construction.
        return IxdaDorRepository3(
            scope.get(ProfileManagerApi::class, null, null),
            scope.get(StyleStore::class, null, null),
            scope.get(IxdaDorApi::class, null, null)
        )
    }
}
