/*
 * Builds a PaidProductSignInStatusTracker from two scope-resolved dependencies, each typed by its
 * constructor parameter position; call parameters are ignored.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductSignInStatusTracker

internal object PaymentHistoryFactory : Function2<Scope, ParametersHolder, PaidProductSignInStatusTracker> {
	override fun invoke(scope: Scope, params: ParametersHolder) : PaidProductSignInStatusTracker {
		return PaidProductSignInStatusTracker(scope.get(), scope.get())

	}
}
