/*
 * Builds a TrackTvpApiUrlUseCase over the SessionApi that the scope resolves.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackTvpApiUrlUseCase
import repository.SessionApi

/**
 * The lookup has no qualifier, so it binds to the scope's unqualified SessionApi definition.
 */
val TrackApiUrlFactory: BiMapper<Scope, ParametersHolder, TrackTvpApiUrlUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            TrackTvpApiUrlUseCase(scope.get(SessionApi::class, null, null))
        };
