package events

/**
 * Local side of the event gateway (app.events2.EventGatewayEmpty).
 */
interface EventGateway
