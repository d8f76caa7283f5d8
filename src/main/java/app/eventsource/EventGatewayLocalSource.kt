package app.eventsource

/**
 * The local event gateway (app.events2.EventGatewayEmpty).
 */
interface EventGatewayLocalSource
