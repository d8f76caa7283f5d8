package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductTrackingUseCase

/**
 * Builds a new PaidProductTrackingUseCase on each call, with both dependencies taken from the
 * given Koin scope.
 */
object PaymentInteractorFactory2 : BiMapper<Scope, DefinitionParameters, PaidProductTrackingUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = PaidProductTrackingUseCase(
        favoriteApi = scope.get(),
        trackLoginStateUseCase = scope.get(),
    )
}
