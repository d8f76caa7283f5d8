package app.di5

import org.koin.core.parameter.ParametersHolder
import app.language.AudioSubtitlePreferenceUseCase
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import repository.SettingsApi

/**
 * Combines SettingsApi, GetLanguagesUseCase and TrackLoginStateUseCase; the last is the same type
 * IxdaDorProductInteractorFactory resolves, under the default qualifier.
 */
internal object AudioSubtitlePreferenceFactory : BiMapper<Scope, ParametersHolder, AudioSubtitlePreferenceUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AudioSubtitlePreferenceUseCase =
        AudioSubtitlePreferenceUseCase(languageRepo = scope.get(SettingsApi::class, null, null), getLanguagesUseCase = scope.get(), trackSignInStatusUseCase = scope.get(TrackLoginStateUseCase::class, null, null))
}
