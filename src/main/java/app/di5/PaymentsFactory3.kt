/*
 * Builds a GetSignInStatusUseCase from one dependency taken from the Koin scope; no call-site
 * parameters are read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetSignInStatusUseCase

internal object PaymentsFactory3 : Function2<Scope, ParametersHolder, GetSignInStatusUseCase> {
	override fun invoke(scope: Scope, params: ParametersHolder) : GetSignInStatusUseCase {
		return GetSignInStatusUseCase(scope.get())

	}
}
