/*
 * Builds a PlaylistRepo whose playerStateApi is the PlayerStateApi resolved from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import playlist.PlaylistRepo
import repository.PlayerStateApi

val PlaylistDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    PlaylistRepo(
        playerStateApi = scope.get<PlayerStateApi>()
    )
}
