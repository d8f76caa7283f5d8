package app.di5

import org.koin.core.parameter.ParametersHolder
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
val LiveItemFactory: BiMapper<Scope, ParametersHolder, LiveIxdaDorItemInteractor> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            LiveIxdaDorItemInteractor(
                    scope.get(IxdaDorItemWithLiveInteractor::class, null, null)
                    , scope.get(LivesApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
