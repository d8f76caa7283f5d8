/*
 * Creates an analytics7 AnalyticsTracker by pulling its single dependency from the Koin scope; the
 * ParametersHolder is never read.
 */
package app.di5

import app.analytics7.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsReporterFactory : Function2<Scope, ParametersHolder, AnalyticsTracker> {
	override fun invoke(scope: Scope, params: ParametersHolder) : AnalyticsTracker {
		return AnalyticsTracker(scope.get())

	}
}
