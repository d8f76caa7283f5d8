/*
 * Creates the analytics6 AnalyticsTracker, not the analytics7 one, from one scope-resolved
 * dependency; call-site parameters are ignored.
 */
package app.di5

import app.analytics6.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsTrackerFactory3 : Function2<Scope, ParametersHolder, AnalyticsTracker> {
	override fun invoke(scope: Scope, params: ParametersHolder) : AnalyticsTracker {
		return AnalyticsTracker(scope.get())

	}
}
