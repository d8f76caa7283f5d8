package app.di5

import factory.FactoryParams
import app.language.AudioSubtitlePreferenceUseCase
import locale.LanguageProvider
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import repository.SettingsApi

/**
 * Combines SettingsApi, LanguageProvider and TrackLoginStateUseCase; the last is the same type
 * IxdaDorProductInteractorFactory resolves, under the default qualifier.
 */
internal object AudioSubtitlePreferenceFactory : BiMapper<Scope, FactoryParams, AudioSubtitlePreferenceUseCase> {
    override fun invoke(scope: Scope, params: FactoryParams): AudioSubtitlePreferenceUseCase =
        AudioSubtitlePreferenceUseCase(settingsApi = scope.get(SettingsApi::class, null, null), languageProvider = scope.get(LanguageProvider::class, null, null), trackLoginStateUseCase = scope.get(TrackLoginStateUseCase::class, null, null))
}
