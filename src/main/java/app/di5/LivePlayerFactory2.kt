/*
 * Builds LiveRatingDependencies from two dependencies resolved out of the Koin scope; nothing from
 * the ParametersHolder is used.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveRatingDependencies

internal object LivePlayerFactory2 : Function2<Scope, ParametersHolder, LiveRatingDependencies> {
	override fun invoke(scope: Scope, params: ParametersHolder) : LiveRatingDependencies {
		return LiveRatingDependencies(scope.get(), scope.get())

	}
}
