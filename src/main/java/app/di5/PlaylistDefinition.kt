package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import playlist.PlaylistRepo
import repository.PlayerStateApi

/**
 * Resolves the same PlayerStateApi type as the other playlist definitions.
 */
val PlaylistDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    PlaylistRepo(
        playerStateApi = scope.get<PlayerStateApi>()
    )
}
