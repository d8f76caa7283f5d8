/*
 * Creates a ProgrammeNeighboursInteractor from two scope-resolved dependencies; the stateless
 * object only forwards Koin lookups into the constructor.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.ProgrammeNeighboursInteractor

internal object ProductFactory2 : Function2<Scope, ParametersHolder, ProgrammeNeighboursInteractor> {
	override fun invoke(scope: Scope, params: ParametersHolder) : ProgrammeNeighboursInteractor {
		return ProgrammeNeighboursInteractor(scope.get(), scope.get())

	}
}
