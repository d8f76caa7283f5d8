/*
 * Builds the PlayerApi binding as a StyleSettingsRepository from a StyleStore, the TenantDao and
 * the ProfileManagerApi, all resolved from the Koin scope.
 */
package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.StyleSettingsRepository
import pl.draribex.mobile.data.source.ixdador.db.dao.TenantDao
import pl.draribex.mobile.data.source.style.StyleStore
import repository.PlayerApi
import repository.ProfileManagerApi
import kotlin.jvm.internal.Lambda

object TenantRepositoryDefinition : Lambda<PlayerApi>(2), (Scope, ParametersHolder) -> PlayerApi {
    /**
     * Arguments resolve left to right in constructor order, and the first one without a definition
     * makes get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerApi =
        StyleSettingsRepository(
            scope.get<StyleStore>(),
            scope.get<TenantDao>(),
            scope.get<ProfileManagerApi>()
        )
}
