package app.eventsource

/**
 * The event gateway reached over the network (app.events2.EventGatewayHolder).
 */
interface EventGatewayRemoteSource
