/*
 * Exposes an EventGatewaySource by wrapping the scope's EventGatewayProvider in an
 * EventGatewayHolder, so a provider definition must exist in the scope when this runs.
 */
package app.di5

import events.EventGatewaySource
import app.events2.EventGatewayHolder
import eventsimpl.EventGatewayProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigDef : (Scope, ParametersHolder) -> EventGatewaySource {
    override fun invoke(scope: Scope, it: ParametersHolder): EventGatewaySource {
        return EventGatewayHolder(scope.get(EventGatewayProvider::class, null, null))
    }
}
