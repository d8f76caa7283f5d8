package app.di5

import factory.FactoryParams
import app.language.LanguageRepoUseCase
import mapping.BiMapper
import org.koin.core.scope.Scope
import repository.SettingsApi

/**
 * Builds LanguageRepoUseCase from the unqualified SettingsApi definition in the given scope.
 */
internal object LanguageRepoUseCaseFactory : BiMapper<Scope, FactoryParams, LanguageRepoUseCase> {
    override fun invoke(scope: Scope, params: FactoryParams): LanguageRepoUseCase =
        LanguageRepoUseCase(settingsApi = scope.get(SettingsApi::class, null, null))
}
