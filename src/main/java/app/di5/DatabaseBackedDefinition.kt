package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.NotificationRepository
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import repository.ActionApi
import kotlin.jvm.internal.Lambda

/**
 * ActionApi is served from NotificationRepository, which takes only IxdaDorDatabase;
 * IxdaDorApi is not injected here.
 */
object DatabaseBackedDefinition : Lambda<ActionApi>(2), (Scope, ParametersHolder) -> ActionApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActionApi =
        NotificationRepository(scope.get<IxdaDorDatabase>())
}
