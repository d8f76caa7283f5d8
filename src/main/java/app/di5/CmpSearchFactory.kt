/*
 * Builds SaveVendorsVersionUseCase over the CoroutineApi definition, which
 * GetVendorsVersionFactory and SaveTcStringFactory also resolve for their use cases. The scope
 * parameters go unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.SaveVendorsVersionUseCase
import repository.CoroutineApi

internal object CmpSearchFactory : BiMapper<Scope, ParametersHolder, SaveVendorsVersionUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SaveVendorsVersionUseCase =
        SaveVendorsVersionUseCase(cmpRepo = scope.get(CoroutineApi::class, null, null))
}
