package events

/**
 * Receiver of app events (app.events.Companion).
 */
interface EventListener
