package app.di5

import app.analytics5.AnalyticsHolder
import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope

/**
 * Wraps the scope's analytics repository in a new AnalyticsHolder on each call.
 */
object AnalyticsEventFactory2 : BiMapper<Scope, DefinitionParameters, AnalyticsHolder> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = AnalyticsHolder(
            analyticsRepository = scope.get()
    )
}
