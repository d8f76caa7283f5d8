/*
 * Builds a new TrackKidsProfileUseCase on each invoke, with its one constructor argument resolved
 * from the given Koin scope by inferred type; params is not read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase

object AccountInteractorFactory: BiMapper<Scope, ParametersHolder, TrackKidsProfileUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackKidsProfileUseCase {
        return TrackKidsProfileUseCase(scope.get())
    }
}
