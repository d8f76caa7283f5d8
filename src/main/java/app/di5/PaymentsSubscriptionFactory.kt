/*
 * Creates a PaidProductSignInTracker from a scope-resolved repo and trackSignInUseCase, mirroring
 * the argument names of the paid-product tracking factory.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductSignInTracker

object PaymentsSubscriptionFactory : BiMapper<Scope, ParametersHolder, PaidProductSignInTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaidProductSignInTracker(
        repo = scope.get(),
        trackSignInUseCase = scope.get(),
    )
}
