/*
 * Builds LiveEpgDependencies from two scope lookups; each get() takes its type from the
 * constructor parameter in that position.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveEpgDependencies

internal object LiveChannelFactory2 : Function2<Scope, ParametersHolder, LiveEpgDependencies> {
	override fun invoke(scope: Scope, params: ParametersHolder) : LiveEpgDependencies {
		return LiveEpgDependencies(scope.get(), scope.get())

	}
}
