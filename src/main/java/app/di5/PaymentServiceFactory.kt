package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetProductAccessUseCase

internal object PaymentServiceFactory : Function2<Scope, DefinitionParameters, GetProductAccessUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : GetProductAccessUseCase {
		// Each get() infers its type from the parameter it fills; unresolved types throw.
		return GetProductAccessUseCase(scope.get(), scope.get())

	}
}
