package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.MainMenuUseCase

internal object LiveSubscriptionFactory : Function2<Scope, DefinitionParameters, MainMenuUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : MainMenuUseCase {
		// Five lookups, one per MainMenuUseCase constructor parameter, each typed by that
		// parameter.
		return MainMenuUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())

	}
}
