/*
 * Produces a new TrackLoginStateUseCase on each invoke, with its one dependency fetched from the
 * scope by the type Kotlin infers from the constructor.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase

object ProductInteractorFactory4: BiMapper<Scope, ParametersHolder, TrackLoginStateUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackLoginStateUseCase {
        return TrackLoginStateUseCase(scope.get())
    }
}
