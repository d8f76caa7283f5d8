/*
 * Passes the given audio language to SettingsApi.setEmail and returns that Completable unchanged.
 */
package app.language

import io.reactivex.Completable
import repository.SettingsApi

class AudioLanguageUseCase(val languageRepo: SettingsApi) {

    fun getAudioLanguage(audioLang: String):Completable {

        return languageRepo.setEmail(audioLang)
    }
}
