package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorMenuUseCase
import repository.MenuApi
import repository.SessionApi

/**
 * MenuApi and SessionApi are both resolved from the scope, in that argument order. params is
 * ignored.
 */
val MenuFactory: BiMapper<Scope, FactoryParams, IxdaDorMenuUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            IxdaDorMenuUseCase(scope.get(MenuApi::class, null, null)
                    , scope.get(SessionApi::class, null, null))
        };
