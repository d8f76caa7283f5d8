/*
 * Builds an AnalyticsContext from four scope lookups, each resolved by the type of the matching
 * constructor parameter; params are unused.
 */
package app.di5

import app.analytics7.AnalyticsContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsSessionFactory3 : Function2<Scope, ParametersHolder, AnalyticsContext> {
	override fun invoke(scope: Scope, params: ParametersHolder) : AnalyticsContext {
		return AnalyticsContext(scope.get(), scope.get(), scope.get(), scope.get())

	}
}
