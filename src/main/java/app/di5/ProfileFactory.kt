/*
 * Builds a ResolveUseCase that wraps the ActionApi resolved from the given scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.interactor.ResolveUseCase
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import repository.ActionApi

object ProfileFactory: Lambda<ResolveUseCase>(2), BiMapper<Scope, ParametersHolder, ResolveUseCase> {
    /**
     * Injection parameters are ignored, and a new instance is returned on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResolveUseCase {
        return ResolveUseCase(
            scope.get<ActionApi>(ActionApi::class, null, null),
        )
    }
}
