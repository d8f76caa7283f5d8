package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetSignInStatusUseCase

internal object PaymentsFactory3 : Function2<Scope, DefinitionParameters, GetSignInStatusUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : GetSignInStatusUseCase {
		// Single scope lookup; the resolved type is inferred from the constructor parameter.
		return GetSignInStatusUseCase(scope.get())

	}
}
