/*
 * Creates a PaidProductTrackingUseCase from a repo and a trackSignInUseCase, both looked up in the
 * scope by the constructor's declared parameter types.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductTrackingUseCase

object PaymentInteractorFactory2 : BiMapper<Scope, ParametersHolder, PaidProductTrackingUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaidProductTrackingUseCase(
        repo = scope.get(),
        trackSignInUseCase = scope.get(),
    )
}
