/*
 * Builds an IxdaDorItemWithLiveInteractor from three scope lookups, CatalogApi, LivesApi and
 * ProfileCountProvider, passed by position in that order.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.IxdaDorItemWithLiveInteractor
import profile.ProfileCountProvider
import repository.CatalogApi
import repository.LivesApi

/**
 * LiveItemFactory resolves IxdaDorItemWithLiveInteractor from the scope as one of its own inputs.
 */
val ProductFactory: BiMapper<Scope, ParametersHolder, IxdaDorItemWithLiveInteractor> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            IxdaDorItemWithLiveInteractor(
                    scope.get(CatalogApi::class, null, null)
                    , scope.get(LivesApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
