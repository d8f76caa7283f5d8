/*
 * Builds a ProlongByUrlUseCase over the PlayerRepository from the Koin scope, the same dependency
 * type that PlayerDefinition resolves.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.PlayerRepository
import usecase2.ProlongByUrlUseCase

val PlayerStateDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    ProlongByUrlUseCase(
        repo = scope.get<PlayerRepository>()
    )
}
