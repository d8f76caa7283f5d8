package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.IxdaDorPlayerRepository
import app.remote.IxdaDorApi
import repository.PlayerRepository
import kotlin.jvm.internal.Lambda

/**
 * PlayerRepository is implemented by IxdaDorPlayerRepository, whose only dependency is the
 * scope's IxdaDorApi.
 */
object SingleSourceDefinition : Lambda<PlayerRepository>(2), (Scope, ParametersHolder) -> PlayerRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerRepository =
        IxdaDorPlayerRepository(scope.get<IxdaDorApi>())
}
