package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.IxdaDorProfileRepository
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.db.dao.CurrentProfileDao
import app.remote.IxdaDorApi
import repository.ProfileManagerApi
import kotlin.jvm.internal.Lambda

object CurrentProfileRepositoryDefinition : Lambda<ProfileManagerApi>(2), (Scope, ParametersHolder) -> ProfileManagerApi {
    /**
     * Takes CurrentProfileDao as well as the whole IxdaDorDatabase; both, plus IxdaDorApi,
     * must resolve, and are fetched in constructor order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileManagerApi =
        IxdaDorProfileRepository(
            scope.get<CurrentProfileDao>(),
            scope.get<IxdaDorDatabase>(),
            scope.get<IxdaDorApi>()
        )
}
