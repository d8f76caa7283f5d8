/*
 * Builds FetchVendorVersionUseCase from the scope's CoroutineApi. CmpRepositoryFactory and
 * CmpSubscriberFactory resolve the same dependency type.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.FetchVendorVersionUseCase
import repository.CoroutineApi

object CmpInteractorFactory: Lambda<FetchVendorVersionUseCase>(2), BiMapper<Scope, ParametersHolder, FetchVendorVersionUseCase> {
    /**
     * No qualifier and no parameters are passed, so the unqualified CoroutineApi definition is the
     * one used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchVendorVersionUseCase {
        return FetchVendorVersionUseCase(
            scope.get<CoroutineApi>(CoroutineApi::class, null, null),
        )
    }
}
