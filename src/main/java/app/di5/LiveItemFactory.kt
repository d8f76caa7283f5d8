package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.LiveIxdaDorItemInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.IxdaDorItemWithLiveInteractor
import profile.ProfileCountProvider
import repository.LivesApi

/**
 * IxdaDorItemWithLiveInteractor is fetched from the scope, so this factory also needs that
 * interactor, LivesApi and ProfileCountProvider to be resolvable.
 */
val LiveItemFactory: BiMapper<Scope, FactoryParams, LiveIxdaDorItemInteractor> =
        BiMapper { scope: Scope, params: FactoryParams ->
            LiveIxdaDorItemInteractor(
                    scope.get(IxdaDorItemWithLiveInteractor::class, null, null)
                    , scope.get(LivesApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
