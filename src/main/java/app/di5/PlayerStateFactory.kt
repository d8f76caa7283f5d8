package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.player.GetPlayerModelUseCase
import pl.draribex.mobile.domain.model.player.PlayerState

/**
 * Builds PlayerState from GetPlayerModelUseCase. PlayerModelFactory resolves the PlayerState type
 * this object produces.
 */
object PlayerStateFactory: Lambda<PlayerState>(2), BiMapper<Scope, ParametersHolder, PlayerState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerState {
        return PlayerState(
            scope.get<GetPlayerModelUseCase>(GetPlayerModelUseCase::class, null, null),
        )
    }
}
