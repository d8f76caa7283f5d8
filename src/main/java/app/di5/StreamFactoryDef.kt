/*
 * Provides HistoryApi as a RecordingRepository built on the IxdaDorApi binding, looked up with no
 * qualifier or parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.RecordingRepository
import app.remote.IxdaDorApi
import repository.HistoryApi

object StreamFactoryDef : (Scope, ParametersHolder) -> HistoryApi {
    override fun invoke(scope: Scope, it: ParametersHolder): HistoryApi {
        return RecordingRepository(scope.get(IxdaDorApi::class, null, null))
    }
}
