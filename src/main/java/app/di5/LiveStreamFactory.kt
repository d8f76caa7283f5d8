/*
 * Creates TrackAllLiveUseCase from four scope lookups, one per constructor parameter and typed by
 * it; the caller's ParametersHolder is accepted but not read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.TrackAllLiveUseCase

object LiveStreamFactory: BiMapper<Scope, ParametersHolder, TrackAllLiveUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackAllLiveUseCase {
        return TrackAllLiveUseCase(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
