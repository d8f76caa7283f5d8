/*
 * Builds SessionService on the default SessionApi definition. InitServerTimeFactory,
 * IxdaDorProductInteractorFactory and IxdaDorSubscriberFactory also request this type.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi
import user.SessionService

internal object SessionServiceFactory : BiMapper<Scope, ParametersHolder, SessionService> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionService =
        SessionService(sessionApi = scope.get(SessionApi::class, null, null))
}
