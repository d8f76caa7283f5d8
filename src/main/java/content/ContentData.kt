package content

import repository.PlayerStateApi

/**
 * Holds the player state store ContentDataFactory resolves; it has no behavior of its own.
 */
class ContentData(
    private val playerStateApi: PlayerStateApi,
)
