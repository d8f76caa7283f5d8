/*
 * Produces an ErrorEventUseCase from one scope-resolved analyticsRepo, ignoring the call
 * parameters, so each invocation depends only on what the scope holds.
 */
package app.di5

import app.analytics5.ErrorEventUseCase
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object AnalyticsSessionFactory2 : BiMapper<Scope, ParametersHolder, ErrorEventUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ErrorEventUseCase(
            analyticsRepo = scope.get()
    )
}
