/*
 * EventGatewaySource that keeps the supplied EventGatewayProvider and exposes it as eventGateway.
 */
package app.events2

import events.EventGatewaySource
import eventsimpl.EventGatewayProvider

class EventGatewayHolder(eventGatewayApiService: EventGatewayProvider) : EventGatewaySource {
    val eventGateway = eventGatewayApiService
}
