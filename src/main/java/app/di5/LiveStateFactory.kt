/*
 * Produces a TrackLiveIdUseCase with a mainMenuRepo taken from the scope, leaving the passed
 * parameters unused on every call.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.TrackLiveIdUseCase

object LiveStateFactory : BiMapper<Scope, ParametersHolder, TrackLiveIdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TrackLiveIdUseCase(
        mainMenuRepo = scope.get()
    )
}
