/*
 * Builds GetCmpDialogUrlUseCase from CoroutineApi and from the GetTcStringUseCase type made by
 * CmpRepositoryFactory. Both must be resolvable in the scope for this to succeed.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.GetCmpDialogUrlUseCase
import pl.draribex.mobile.domain.interactor.cmp.GetTcStringUseCase
import repository.CoroutineApi

object CmpSubscriberFactory: Lambda<GetCmpDialogUrlUseCase>(2), BiMapper<Scope, ParametersHolder, GetCmpDialogUrlUseCase> {
    /**
     * Kotlin evaluates arguments left to right, so CoroutineApi is looked up first. If it is
     * missing, resolution stops before GetTcStringUseCase is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCmpDialogUrlUseCase {
        return GetCmpDialogUrlUseCase(
            scope.get<CoroutineApi>(CoroutineApi::class, null, null),
            scope.get<GetTcStringUseCase>(GetTcStringUseCase::class, null, null),
        )
    }
}
