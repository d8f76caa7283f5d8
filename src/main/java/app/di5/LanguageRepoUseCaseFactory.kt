/*
 * Builds LanguageRepoUseCase over the unqualified SettingsApi definition, which
 * AudioLanguageFactory and AudioSubtitlePreferenceFactory also resolve. The parameters are
 * ignored.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.language.LanguageRepoUseCase
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SettingsApi

internal object LanguageRepoUseCaseFactory : BiMapper<Scope, ParametersHolder, LanguageRepoUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): LanguageRepoUseCase =
        LanguageRepoUseCase(repo = scope.get(SettingsApi::class, null, null))
}
