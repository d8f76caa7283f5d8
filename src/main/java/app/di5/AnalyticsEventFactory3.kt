/*
 * Builds an AnalyticsReporter for Koin by resolving its one constructor argument from the scope by
 * inferred type; params are ignored.
 */
package app.di5

import app.analytics6.AnalyticsReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsEventFactory3 : Function2<Scope, ParametersHolder, AnalyticsReporter> {
	override fun invoke(scope: Scope, params: ParametersHolder) : AnalyticsReporter {
		return AnalyticsReporter(scope.get())

	}
}
