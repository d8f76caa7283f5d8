/*
 * Passes the given subtitle language to SettingsApi.setName and returns that Completable
 * unchanged.
 */
package app.language

import io.reactivex.Completable
import repository.SettingsApi

class SubtitleLanguageUseCase(val languageRepo: SettingsApi) {

    fun getSubtitleLanguage(subtitlesLang: String): Completable {

        return languageRepo.setName(subtitlesLang)
    }


}
