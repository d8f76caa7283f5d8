package app.di5

import app.analytics7.AnalyticsTracker
import app.factory.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Produces the app.analytics7 AnalyticsTracker, distinct from the app.analytics6 one.
 */
internal object AnalyticsReporterFactory : Function2<Scope, DefinitionParameters, AnalyticsTracker> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : AnalyticsTracker {
		return AnalyticsTracker(scope.get())

	}
}
