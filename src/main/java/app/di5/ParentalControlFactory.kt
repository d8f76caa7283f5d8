/*
 * Builds a CurrentProfileSource from one dependency resolved from the Koin scope; the
 * ParametersHolder is never consulted.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.CurrentProfileSource
import org.koin.core.scope.Scope

internal object ParentalControlFactory : Function2<Scope, ParametersHolder, CurrentProfileSource> {
	override fun invoke(scope: Scope, params: ParametersHolder) : CurrentProfileSource {
		return CurrentProfileSource(scope.get())

	}
}
