package playlist

import repository.PlayerStateApi

/**
 * Holds the store PlaylistInteractorDefinition resolves; it has no behavior of its own.
 */
class SubscriptionProduct(
    private val subscriberRepository: PlayerStateApi,
)
