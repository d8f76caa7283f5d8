package events

import service.EmptyService

/**
 * The app's EmptyService; it has no operations.
 */
class EventService : EmptyService
