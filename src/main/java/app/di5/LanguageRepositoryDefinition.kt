/*
 * Supplies SettingsApi as a LanguageRepository backed by the LanguageDao found in the Koin scope.
 */
package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.LanguageRepository
import pl.draribex.mobile.data.source.ixdador.db.dao.LanguageDao
import repository.SettingsApi
import kotlin.jvm.internal.Lambda

object LanguageRepositoryDefinition : Lambda<SettingsApi>(2), (Scope, ParametersHolder) -> SettingsApi {
    /**
     * The DAO must already be registered; otherwise get throws before the repository exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsApi =
        LanguageRepository(scope.get<LanguageDao>())
}
