/*
 * Creates a SaveSearchItemInteractor from one scope-resolved dependency; the factory keeps no
 * state, so each invocation builds a new instance.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SaveSearchItemInteractor

internal object SearchHistoryFactory2 : Function2<Scope, ParametersHolder, SaveSearchItemInteractor> {
	override fun invoke(scope: Scope, params: ParametersHolder) : SaveSearchItemInteractor {
		return SaveSearchItemInteractor(scope.get())

	}
}
