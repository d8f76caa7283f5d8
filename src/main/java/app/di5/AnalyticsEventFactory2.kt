/*
 * Builds an AnalyticsHolder whose analyticsRepo is resolved from the Koin scope by the constructor
 * parameter's type; the parameters holder is never read.
 */
package app.di5

import app.analytics5.AnalyticsHolder
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object AnalyticsEventFactory2 : BiMapper<Scope, ParametersHolder, AnalyticsHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AnalyticsHolder(
            analyticsRepo = scope.get()
    )
}
