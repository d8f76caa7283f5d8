/*
 * Builds a PlaybackRepoHolder over the PlayerRepository resolved from the Koin scope, and ignores
 * call parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.player.PlaybackRepoHolder
import repository.PlayerRepository

val PlayerDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    PlaybackRepoHolder(
        repo = scope.get<PlayerRepository>()
    )
}
