/*
 * Assembles TrackAllLiveWithProgrammeUseCase from five scope lookups, each type inferred from its
 * constructor parameter; resolution happens on each invoke, and a missing definition for any of
 * them makes construction fail.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase

object LivePlayerFactory: BiMapper<Scope, ParametersHolder, TrackAllLiveWithProgrammeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackAllLiveWithProgrammeUseCase {
        return TrackAllLiveWithProgrammeUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
