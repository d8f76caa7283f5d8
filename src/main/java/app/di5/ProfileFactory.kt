package app.di5

import app.factory.DefinitionParameters
import app.interactor.ResolveUseCase
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import repository.ActionApi

/**
 * Builds ResolveUseCase from the unqualified ActionApi definition. The parameters argument is
 * never read.
 */
object ProfileFactory: Lambda<ResolveUseCase>(2), BiMapper<Scope, DefinitionParameters, ResolveUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResolveUseCase {
        return ResolveUseCase(
            scope.get<ActionApi>(ActionApi::class, null, null),
        )
    }
}
