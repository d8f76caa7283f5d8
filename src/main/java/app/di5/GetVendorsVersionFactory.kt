/*
 * Builds GetVendorsVersionUseCase over CoroutineApi, the same repository type that
 * CmpSearchFactory uses for SaveVendorsVersionUseCase. The parameters holder is never read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.GetVendorsVersionUseCase
import repository.CoroutineApi

internal object GetVendorsVersionFactory : BiMapper<Scope, ParametersHolder, GetVendorsVersionUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetVendorsVersionUseCase =
        GetVendorsVersionUseCase(cmpRepo = scope.get(CoroutineApi::class, null, null))
}
