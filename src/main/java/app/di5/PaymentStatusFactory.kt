/*
 * Creates a PaidProductSignInCheckUseCase from two scope lookups whose types Kotlin infers from
 * the constructor; the ParametersHolder goes unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductSignInCheckUseCase

internal object PaymentStatusFactory : Function2<Scope, ParametersHolder, PaidProductSignInCheckUseCase> {
	override fun invoke(scope: Scope, params: ParametersHolder) : PaidProductSignInCheckUseCase {
		return PaidProductSignInCheckUseCase(scope.get(), scope.get())

	}
}
