/*
 * Creates LiveDependencies from two scope lookups typed by inference; if either type lacks a Koin
 * definition, resolution fails with an exception.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveDependencies

internal object LiveProductFactory : Function2<Scope, ParametersHolder, LiveDependencies> {
	override fun invoke(scope: Scope, params: ParametersHolder) : LiveDependencies {
		return LiveDependencies(scope.get(), scope.get())

	}
}
