package events

/**
 * Where app.events.EventBuffer hands its buffered events.
 */
interface EventStore
