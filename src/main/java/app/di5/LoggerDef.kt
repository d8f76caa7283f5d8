/*
 * Binds EventGateway to an EventGatewayEmpty created on each invoke, with no dependencies looked
 * up from the scope.
 */
package app.di5

import events.EventGateway
import app.events2.EventGatewayEmpty
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggerDef : (Scope, ParametersHolder) -> EventGateway {
    override fun invoke(scope: Scope, it: ParametersHolder): EventGateway {
        return EventGatewayEmpty()
    }
}
