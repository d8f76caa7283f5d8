package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.SignInRepoUseCase
import repository.SessionApi

/**
 * Resolves SessionApi from the scope with no qualifier or parameters; the definition parameters
 * are ignored.
 */
internal object PaymentInteractorFactory3 : (Scope, DefinitionParameters) -> SignInRepoUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignInRepoUseCase =
        SignInRepoUseCase(sessionApi = scope.get<SessionApi>(null, null))
}
