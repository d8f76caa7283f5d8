/*
 * Builds a GetDashUrlUseCase whose only dependency is a GetProductPlayListUseCase resolved from
 * the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.player.GetDashUrlUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.GetProductPlayListUseCase

/**
 * GetProductPlayListUseCase needs its own Koin definition, or this lookup throws.
 */
val PlayerFactory: BiMapper<Scope, ParametersHolder, GetDashUrlUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            GetDashUrlUseCase(scope.get(GetProductPlayListUseCase::class, null, null))
        };
