/*
 * Picks the audio and subtitle languages for the next playback by matching the user's stored
 * choices against the tracks the player reports. getPreferredLanguages blocks on the sign-in state
 * and, when signed in, on the API language lists. It maps each stored value through its list onto
 * a fixed default name, checks the result with containsLang and settles each side with its resolve
 * function. All of this runs when the method is called, before the Single is returned.
 */
package app.language

import java.util.Locale
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import io.reactivex.Single
import repository.SettingsApi
import kotlin.Pair
import language.GetLanguagesUseCase

class AudioSubtitlePreferenceUseCase(
    val languageRepo: SettingsApi,
    val getLanguagesUseCase: GetLanguagesUseCase,
    val trackSignInStatusUseCase: TrackLoginStateUseCase
) {

    companion object Defaults {
        const val AUDIO_LANG = "polski"
        const val SUBTITLE_LANG = "angielski"
        const val EMPTY_LANG = ""
        const val UNDEFINED_LANG = "und"
    }

    /**
     * Lowercases only lang, so the list must already be lowercase, as the normalized player lists
     * are; an empty lang never matches.
     */
    fun containsLang(list: List<String>, lang: String): Boolean {
        return lang.isNotEmpty() && list.contains(lang.lowercase(Locale.ROOT))
    }

    /**
     * A true audioFound implies a non-empty audioLang; when audio is missing but subtitles are
     * found, an empty stored value falls back to AUDIO_LANG, while a non-empty one gives
     * UNDEFINED_LANG.
     */
    fun resolveAudioLang(audioFound: Boolean, audioLang: String, subtitleFound: Boolean) = when {
        // use the found audio language
        audioFound -> audioLang
        // both of the languages are not found, use the default
        !audioFound && !subtitleFound -> Defaults.AUDIO_LANG
        // no audio language to use, fall back to the default
        subtitleFound && audioLang.isEmpty() -> Defaults.AUDIO_LANG
        // subtitles found but the audio language is not, leave audio undefined
        else -> Defaults.UNDEFINED_LANG
    }

    fun resolveSubtitleLang(subtitleFound: Boolean, subtitleLang: String) = when {
        // just use found languages
        subtitleFound -> subtitleLang
        // no subtitles
        else -> Defaults.EMPTY_LANG
    }

    /**
     * Returns (audioLang, subtitleLang) for next playback
     */
    fun getPreferredLanguages(
        audioLangsFromPlayer: List<String>,
        subtitleLangsFromPlayer: List<String>
    ): Single<Pair<String, String>> {
        val normalizedAudioLangs = audioLangsFromPlayer.map { it.lowercase(Locale.ROOT).trim() }
        val normalizedSubtitleLangs = subtitleLangsFromPlayer.map { it.lowercase(Locale.ROOT).trim() }

        val isUserLoggedIn = trackSignInStatusUseCase.trackOnlineState()
            .blockingFirst()

        val audioLangsFromApi: List<String>
        val subtitleLangsFromApi: List<String>
        if (isUserLoggedIn) {
            val languagesFromApi = getLanguagesUseCase.execute()
                .blockingGet()
            audioLangsFromApi = languagesFromApi.soundtrack
            subtitleLangsFromApi = languagesFromApi.subtitles
        } else {
            audioLangsFromApi = emptyList()
            subtitleLangsFromApi = emptyList()
        }
        // API languages paired by position with the default languages
        val langsFromApiToDefaults = audioLangsFromApi
            .zip(listOf(Defaults.AUDIO_LANG, Defaults.SUBTITLE_LANG))
            .toMap()
        // As with the audio map, zip stops at the shorter list, so only the first two API entries
        // map: [x, y, z] gives x to AUDIO_LANG, y to SUBTITLE_LANG, and z is dropped.
        val subsLangsFromApiToDefaults = subtitleLangsFromApi
            .zip(listOf(Defaults.AUDIO_LANG, Defaults.SUBTITLE_LANG))
            .toMap()

        // A stored value outside those two entries, or any value when signed out, yields
        // EMPTY_LANG; when signed out, audio therefore resolves to AUDIO_LANG and subtitles to
        // EMPTY_LANG.
        val audioLangFromUser = langsFromApiToDefaults[languageRepo.getTitle()] ?: Defaults.EMPTY_LANG
        val subtitleLangFromUser = subsLangsFromApiToDefaults[languageRepo.getUrl()] ?: Defaults.EMPTY_LANG
        val audioFound = containsLang(normalizedAudioLangs, audioLangFromUser)
        val subtitleFound = containsLang(normalizedSubtitleLangs, subtitleLangFromUser)

        val audioLang = resolveAudioLang(audioFound, audioLangFromUser, subtitleFound)
        val subtitleLang = resolveSubtitleLang(subtitleFound, subtitleLangFromUser)

        return Single.just(Pair(audioLang, subtitleLang))
    }
}
