/*
 * Koin definition that wraps the scope's SettingsApi in a LanguageRepoHolder. ProductListFactory
 * resolves the same SettingsApi type.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.language.LanguageRepoHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import repository.SettingsApi

object CatalogModelFactory: Lambda<LanguageRepoHolder>(2), BiMapper<Scope, ParametersHolder, LanguageRepoHolder> {
    /**
     * Parameters are ignored, and each call builds one new holder.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LanguageRepoHolder {
        return LanguageRepoHolder(
            scope.get<SettingsApi>(SettingsApi::class, null, null),
        )
    }
}
