/*
 * Builds AudioLanguageUseCase on the unqualified SettingsApi definition.
 * LanguageRepoUseCaseFactory and AudioSubtitlePreferenceFactory also resolve that definition.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.language.AudioLanguageUseCase
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SettingsApi

internal object AudioLanguageFactory : BiMapper<Scope, ParametersHolder, AudioLanguageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AudioLanguageUseCase =
        AudioLanguageUseCase(languageRepo = scope.get(SettingsApi::class, null, null))
}
