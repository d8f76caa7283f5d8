package app.di5

import app.factory.DefinitionParameters
import app.profile.CurrentProfileSource
import org.koin.core.scope.Scope

/**
 * Yields a CurrentProfileSource wired with one dependency resolved from the scope.
 */
internal object ParentalControlFactory : Function2<Scope, DefinitionParameters, CurrentProfileSource> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : CurrentProfileSource {
		return CurrentProfileSource(scope.get())

	}
}
