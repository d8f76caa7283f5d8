package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveRatingDependencies

internal object LivePlayerFactory2 : Function2<Scope, DefinitionParameters, LiveRatingDependencies> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : LiveRatingDependencies {
		// Returns a new LiveRatingDependencies per call, wiring in two collaborators provided by
		// the scope.
		return LiveRatingDependencies(scope.get(), scope.get())

	}
}
