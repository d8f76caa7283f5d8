package service

/**
 * A service with no operations (app.di5.EmptyServiceDefinition builds events.EventService).
 */
interface EmptyService
