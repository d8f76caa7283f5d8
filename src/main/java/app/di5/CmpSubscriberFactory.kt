package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.GetCmpDialogUrlUseCase
import pl.draribex.mobile.domain.interactor.cmp.GetTcStringUseCase
import repository.CoroutineApi

/**
 * Builds GetCmpDialogUrlUseCase from CoroutineApi and GetTcStringUseCase, the type
 * CmpRepositoryFactory builds. Parameters passed at injection time are ignored.
 */
object CmpSubscriberFactory: Lambda<GetCmpDialogUrlUseCase>(2), BiMapper<Scope, DefinitionParameters, GetCmpDialogUrlUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCmpDialogUrlUseCase {
        return GetCmpDialogUrlUseCase(
            scope.get<CoroutineApi>(CoroutineApi::class, null, null),
            scope.get<GetTcStringUseCase>(GetTcStringUseCase::class, null, null),
        )
    }
}
