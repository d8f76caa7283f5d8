package app.di5

import factory.FactoryParams
import app.language.AudioLanguageUseCase
import mapping.BiMapper
import org.koin.core.scope.Scope
import repository.SettingsApi

internal object AudioLanguageFactory : BiMapper<Scope, FactoryParams, AudioLanguageUseCase> {
    /**
     * Builds AudioLanguageUseCase from the unqualified SettingsApi definition in the given scope.
     */
    override fun invoke(scope: Scope, params: FactoryParams): AudioLanguageUseCase =
        AudioLanguageUseCase(settingsApi = scope.get(SettingsApi::class, null, null))
}
