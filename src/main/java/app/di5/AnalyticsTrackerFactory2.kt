/*
 * Builds a ContentEventUseCase whose single analyticsRepo dependency is fetched from the scope,
 * with the type inferred from the constructor parameter.
 */
package app.di5

import app.analytics5.ContentEventUseCase
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object AnalyticsTrackerFactory2 : BiMapper<Scope, ParametersHolder, ContentEventUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContentEventUseCase(
            analyticsRepo = scope.get()
    )
}
