/*
 * Provides CoroutineApi as a CmpRepoImpl and hands it the CmpConsentApi resolved from the current
 * Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.cmp.CmpRepoImpl
import app.remote.CmpConsentApi
import repository.CoroutineApi

object CmpDef : (Scope, ParametersHolder) -> CoroutineApi {
    override fun invoke(scope: Scope, it: ParametersHolder): CoroutineApi {
        return CmpRepoImpl(scope.get(CmpConsentApi::class, null, null))
    }
}
