package playlist

import repository.PlayerStateApi

/**
 * Holds the player state store PlaylistDefinition resolves; it has no behavior of its own.
 */
class PlaylistRepo(
    private val playerStateApi: PlayerStateApi,
)
