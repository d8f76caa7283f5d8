/*
 * Satisfies ResultApi with an IxdaDorProductSource that receives the scope's default IxdaDorApi
 * binding, looked up with no qualifier or parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.IxdaDorProductSource
import app.remote.IxdaDorApi
import repository.ResultApi

object PlaybackDef : (Scope, ParametersHolder) -> ResultApi {
    override fun invoke(scope: Scope, it: ParametersHolder): ResultApi {
        return IxdaDorProductSource(scope.get(IxdaDorApi::class, null, null))
    }
}
