package tracking

import repository.ResultApi

/**
 * Holds the ResultApi TrackingServiceDefinition resolves; it has no behavior of its own.
 */
class TrackingService(
    private val resultRepository: ResultApi,
)
