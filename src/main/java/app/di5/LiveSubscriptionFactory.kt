/*
 * Builds a MainMenuUseCase from five scope lookups, each resolved by the type of its constructor
 * parameter; params stay unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.MainMenuUseCase

internal object LiveSubscriptionFactory : Function2<Scope, ParametersHolder, MainMenuUseCase> {
	override fun invoke(scope: Scope, params: ParametersHolder) : MainMenuUseCase {
		return MainMenuUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())

	}
}
