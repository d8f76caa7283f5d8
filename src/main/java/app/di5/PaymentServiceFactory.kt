/*
 * Creates a GetProductAccessUseCase with two dependencies fetched from the Koin scope; a missing
 * definition for either makes Koin throw.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetProductAccessUseCase

internal object PaymentServiceFactory : Function2<Scope, ParametersHolder, GetProductAccessUseCase> {
	override fun invoke(scope: Scope, params: ParametersHolder) : GetProductAccessUseCase {
		return GetProductAccessUseCase(scope.get(), scope.get())

	}
}
