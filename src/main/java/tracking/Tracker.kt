package tracking

import repository.DetailApi

/**
 * Holds the DetailApi TrackingDefinition resolves; it has no behavior of its own.
 */
class Tracker(
    private val oAuthToken: DetailApi,
)
