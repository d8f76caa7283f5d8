package app.events2

import app.eventsource.EventGatewayLocalSource

/**
 * Local source that declares no members and adds no behaviour.
 */
class EventGatewayEmpty : EventGatewayLocalSource
