package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.GetTcStringUseCase
import repository.CoroutineApi

/**
 * Builds GetTcStringUseCase from CoroutineApi. CmpSubscriberFactory resolves this type as its
 * second dependency. Parameters are unused.
 */
object CmpRepositoryFactory: Lambda<GetTcStringUseCase>(2), BiMapper<Scope, DefinitionParameters, GetTcStringUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetTcStringUseCase {
        return GetTcStringUseCase(
            scope.get<CoroutineApi>(CoroutineApi::class, null, null),
        )
    }
}
