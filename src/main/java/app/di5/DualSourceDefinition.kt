/*
 * Koin definition that answers requests for ItemsPagedApi with an IxdaDorPurchaseRepository, so
 * callers reach it only through the paged-items interface.
 */
package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.IxdaDorPurchaseRepository
import app.remote.IxdaDorApi
import repository.FavoriteApi
import repository.ItemsPagedApi
import kotlin.jvm.internal.Lambda

/**
 * Resolves IxdaDorApi first, then FavoriteApi; both are passed positionally to
 * IxdaDorPurchaseRepository.
 */
object DualSourceDefinition : Lambda<ItemsPagedApi>(2), (Scope, ParametersHolder) -> ItemsPagedApi {
    /**
     * If either dependency has no definition in the scope, get throws and no repository is built;
     * the parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ItemsPagedApi =
        IxdaDorPurchaseRepository(scope.get<IxdaDorApi>(), scope.get<FavoriteApi>())
}
