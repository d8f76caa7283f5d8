/*
 * Builds a TrackStyleUseCase from the scope's unqualified SessionApi, the same lookup that several
 * other factories here perform. Caller parameters are not read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackStyleUseCase
import repository.SessionApi

object IxdaDorInteractorFactory : BiMapper<Scope, ParametersHolder, TrackStyleUseCase> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): TrackStyleUseCase =
        TrackStyleUseCase(scope.get(SessionApi::class, null, null))
}
