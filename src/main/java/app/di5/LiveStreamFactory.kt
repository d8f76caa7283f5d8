package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.TrackAllLiveUseCase

object LiveStreamFactory: BiMapper<Scope, DefinitionParameters, TrackAllLiveUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TrackAllLiveUseCase {
        // All four TrackAllLiveUseCase dependencies must be bound in the scope, or Koin throws.
        return TrackAllLiveUseCase(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
