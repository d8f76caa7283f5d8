/*
 * Builds a GetProductPlayListUseCase from three scope lookups, each resolved by the declared type
 * of its constructor parameter; params are unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.player.GetProductPlayListUseCase

internal object PlayerControllerFactory : Function2<Scope, ParametersHolder, GetProductPlayListUseCase> {
	override fun invoke(scope: Scope, params: ParametersHolder) : GetProductPlayListUseCase {
		return GetProductPlayListUseCase(scope.get(), scope.get(), scope.get())

	}
}
