/*
 * Builds SaveTcStringUseCase over CoroutineApi, the repository type also behind the
 * vendors-version use cases from CmpSearchFactory and GetVendorsVersionFactory.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.SaveTcStringUseCase
import repository.CoroutineApi

internal object SaveTcStringFactory : BiMapper<Scope, ParametersHolder, SaveTcStringUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SaveTcStringUseCase =
        SaveTcStringUseCase(cmpRepo = scope.get(CoroutineApi::class, null, null))
}
