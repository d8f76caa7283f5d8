package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase

object LivePlayerFactory: BiMapper<Scope, DefinitionParameters, TrackAllLiveWithProgrammeUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TrackAllLiveWithProgrammeUseCase {
        // Five dependencies inferred from the constructor; adding a parameter requires one more
        // get() here.
        return TrackAllLiveWithProgrammeUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
