package events

/**
 * Remote side of the event gateway (app.events2.EventGatewayHolder).
 */
interface EventGatewaySource
