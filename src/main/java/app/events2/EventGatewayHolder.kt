package app.events2

import app.eventsource.EventGatewayRemoteSource

class EventGatewayHolder(eventGatewayApiService: EventGatewayApiService) : EventGatewayRemoteSource {
    /**
     * Exposes the injected service reference directly, without wrapping it.
     */
    val eventGateway = eventGatewayApiService
}
