/*
 * Creates an IxdaDorMenuUseCase from the MenuApi and SessionApi found in the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorMenuUseCase
import repository.MenuApi
import repository.SessionApi

/**
 * Arguments are passed by position, MenuApi first and SessionApi second, and the parameters are
 * unused.
 */
val MenuFactory: BiMapper<Scope, ParametersHolder, IxdaDorMenuUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            IxdaDorMenuUseCase(scope.get(MenuApi::class, null, null)
                    , scope.get(SessionApi::class, null, null))
        };
