package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase

object ProductInteractorFactory4: BiMapper<Scope, DefinitionParameters, TrackLoginStateUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TrackLoginStateUseCase {
        // TrackLoginStateUseCase takes one dependency, resolved from the scope by its parameter
        // type.
        return TrackLoginStateUseCase(scope.get())
    }
}
