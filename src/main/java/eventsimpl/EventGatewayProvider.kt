package eventsimpl

/**
 * The event gateway service app.events2.EventGatewayHolder exposes (resolved by app.di5.ConfigDef).
 */
interface EventGatewayProvider
