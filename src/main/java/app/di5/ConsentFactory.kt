/*
 * Builds a ConsentInteractor with one dependency fetched from the Koin scope; Koin throws if that
 * type has no definition.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import consent.ConsentInteractor
import org.koin.core.scope.Scope

internal object ConsentFactory : Function2<Scope, ParametersHolder, ConsentInteractor> {
	override fun invoke(scope: Scope, params: ParametersHolder) : ConsentInteractor {
		return ConsentInteractor(scope.get())

	}
}
