/*
 * Supplies the AnalyticsSink binding as a new EmptyAnalyticsSink and looks up nothing from the
 * Koin scope.
 */
package app.di5

import analytics.AnalyticsSink
import analyticsimpl.EmptyAnalyticsSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsDef : (Scope, ParametersHolder) -> AnalyticsSink {
    override fun invoke(scope: Scope, it: ParametersHolder): AnalyticsSink {
        return EmptyAnalyticsSink()
    }
}
