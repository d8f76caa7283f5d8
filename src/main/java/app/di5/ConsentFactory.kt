package app.di5

import app.factory.DefinitionParameters
import consent.ConsentInteractor
import org.koin.core.scope.Scope

internal object ConsentFactory : Function2<Scope, DefinitionParameters, ConsentInteractor> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : ConsentInteractor {
		// Resolves ConsentInteractor's one constructor dependency from the scope passed in.
		return ConsentInteractor(scope.get())

	}
}
