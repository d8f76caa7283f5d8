package app.di5

import app.factory.DefinitionParameters
import app.language.LanguageRepoHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import repository.SettingsApi

/**
 * Produces LanguageRepoHolder from the unqualified SettingsApi definition, which
 * ProductListFactory also resolves. Parameters are unused.
 */
object CatalogModelFactory: Lambda<LanguageRepoHolder>(2), BiMapper<Scope, DefinitionParameters, LanguageRepoHolder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LanguageRepoHolder {
        return LanguageRepoHolder(
            scope.get<SettingsApi>(SettingsApi::class, null, null),
        )
    }
}
