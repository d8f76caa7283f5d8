package app.di5

import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi
import user.SessionService

/**
 * Builds SessionService from the unqualified SessionApi definition in the given scope.
 */
internal object SessionServiceFactory : BiMapper<Scope, FactoryParams, SessionService> {
    override fun invoke(scope: Scope, params: FactoryParams): SessionService =
        SessionService(sessionApi = scope.get(SessionApi::class, null, null))
}
