package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductSignInTracker

/**
 * Takes the same two scope dependencies as PaymentInteractorFactory2 but builds a
 * PaidProductSignInTracker.
 */
object PaymentsSubscriptionFactory : BiMapper<Scope, DefinitionParameters, PaidProductSignInTracker> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = PaidProductSignInTracker(
        favoriteApi = scope.get(),
        trackLoginStateUseCase = scope.get(),
    )
}
