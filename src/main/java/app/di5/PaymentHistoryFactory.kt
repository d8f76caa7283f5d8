package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductSignInStatusTracker

internal object PaymentHistoryFactory : Function2<Scope, DefinitionParameters, PaidProductSignInStatusTracker> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : PaidProductSignInStatusTracker {
		// A new tracker per call; its two dependencies come from the scope by type.
		return PaidProductSignInStatusTracker(scope.get(), scope.get())

	}
}
