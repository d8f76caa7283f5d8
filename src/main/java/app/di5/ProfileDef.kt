/*
 * Provides ProfileListApi as a PromotionRepository and passes it the IxdaDorApi that the Koin
 * scope resolves for an unqualified lookup.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.ixdador.PromotionRepository
import app.remote.IxdaDorApi
import repository.ProfileListApi

object ProfileDef : (Scope, ParametersHolder) -> ProfileListApi {
    override fun invoke(scope: Scope, it: ParametersHolder): ProfileListApi {
        return PromotionRepository(scope.get(IxdaDorApi::class, null, null))
    }
}
