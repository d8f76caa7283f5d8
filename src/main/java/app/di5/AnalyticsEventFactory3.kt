package app.di5

import app.analytics6.AnalyticsReporter
import app.factory.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticsEventFactory3 : Function2<Scope, DefinitionParameters, AnalyticsReporter> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : AnalyticsReporter {
		// The single dependency is resolved by the type that AnalyticsReporter's constructor
		// declares.
		return AnalyticsReporter(scope.get())

	}
}
