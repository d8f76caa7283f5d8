package app.di5

import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.SaveVendorsVersionUseCase
import repository.CoroutineApi

/**
 * Produces SaveVendorsVersionUseCase, not a search type, from the unqualified CoroutineApi
 * definition.
 */
internal object CmpSearchFactory : BiMapper<Scope, FactoryParams, SaveVendorsVersionUseCase> {
    override fun invoke(scope: Scope, params: FactoryParams): SaveVendorsVersionUseCase =
        SaveVendorsVersionUseCase(coroutineApi = scope.get(CoroutineApi::class, null, null))
}
