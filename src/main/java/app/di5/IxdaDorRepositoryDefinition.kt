package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.IxdaDorProductRepository
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import profile.ProfileCountProvider
import app.remote.IxdaDorApi
import repository.CatalogApi
import kotlin.jvm.internal.Lambda

object IxdaDorRepositoryDefinition : Lambda<CatalogApi>(2), (Scope, ParametersHolder) -> CatalogApi {
    /**
     * Dependencies resolve left to right; the first missing one among database, IxdaDorApi and
     * ProfileCountProvider aborts construction. Order must match the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogApi =
        IxdaDorProductRepository(
            scope.get<IxdaDorDatabase>(),
            scope.get<IxdaDorApi>(),
            scope.get<ProfileCountProvider>()
        )
}
