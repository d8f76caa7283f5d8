package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase

object AccountInteractorFactory: BiMapper<Scope, DefinitionParameters, TrackKidsProfileUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TrackKidsProfileUseCase {
        // TrackKidsProfileUseCase gets one dependency, resolved from the scope by its constructor
        // parameter type.
        return TrackKidsProfileUseCase(scope.get())
    }
}
