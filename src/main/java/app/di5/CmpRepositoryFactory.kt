/*
 * Produces the GetTcStringUseCase that CmpSubscriberFactory needs, built from the CoroutineApi in
 * the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.GetTcStringUseCase
import repository.CoroutineApi

object CmpRepositoryFactory: Lambda<GetTcStringUseCase>(2), BiMapper<Scope, ParametersHolder, GetTcStringUseCase> {
    /**
     * The parameters argument is never read, and a new use case is constructed on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTcStringUseCase {
        return GetTcStringUseCase(
            scope.get<CoroutineApi>(CoroutineApi::class, null, null),
        )
    }
}
