/*
 * Builds a SignedInDisplayNameUseCase from an isSignInStatusUseCase and a
 * trackSubscriberDetailUseCase, each obtained from the scope, while the parameters holder goes
 * unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.SignedInDisplayNameUseCase

object SubscriberStateFactory : BiMapper<Scope, ParametersHolder, SignedInDisplayNameUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SignedInDisplayNameUseCase(
        isSignInStatusUseCase = scope.get(),
        trackSubscriberDetailUseCase = scope.get()
    )
}
