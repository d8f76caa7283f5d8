package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase

object LiveSourceFactory: BiMapper<Scope, DefinitionParameters, LiveProgrammeUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LiveProgrammeUseCase {
        // LiveProgrammeUseCase takes two dependencies, both resolved from this scope by type.
        return LiveProgrammeUseCase(scope.get(), scope.get())
    }
}
