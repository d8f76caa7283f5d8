package app.di5

import app.eventsource.EventGatewayRemoteSource
import app.events2.EventGatewayHolder
import app.events2.EventGatewayApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the scope's EventGatewayApiService in an EventGatewayHolder and exposes it as
 * EventGatewayRemoteSource.
 */
object ConfigDef : (Scope, ParametersHolder) -> EventGatewayRemoteSource {
    override fun invoke(scope: Scope, it: ParametersHolder): EventGatewayRemoteSource {
        return EventGatewayHolder(scope.get(EventGatewayApiService::class, null, null))
    }
}
