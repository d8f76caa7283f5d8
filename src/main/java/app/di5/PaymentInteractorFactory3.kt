/*
 * Builds a SignInRepoUseCase for Koin by resolving a SessionApi from the given scope; the passed
 * parameters are not used.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.SignInRepoUseCase
import repository.SessionApi

internal object PaymentInteractorFactory3 : (Scope, ParametersHolder) -> SignInRepoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignInRepoUseCase =
        SignInRepoUseCase(repo = scope.get<SessionApi>(null, null))
}
