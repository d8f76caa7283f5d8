/*
 * Holds language settings in the LANG preferences: a current language mirrored to a
 * BehaviorSubject, the user's chosen language, domain, audio and subtitle languages, and a
 * supported list. The current and chosen languages share the lang key, so a stored user choice is
 * what currentLanguage loads in a new instance.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class LanguageDao(private val ctx: Context) {

    private val prefs: SharedPreferences by lazy { ctx.getSharedPreferences(SHARED_PREF_NAME, 0) }

    val currentLanguageSubject = BehaviorSubject.create<String>()
    var currentLanguage: String = ""
        set(value) {
            // Emits only on a real change, so assigning the same language again does not notify
            // subscribers.
            if (value != field) {
                field = value
                currentLanguageSubject.onNext(value)
            }
        }
        get() {
            // If the stored value is also blank, the setter sees no change and nothing is emitted.
            if (field.isBlank()) {
                // goes through the setter so subscribers get the stored language
                currentLanguage = prefs.getString(LANG, "") ?: ""
            }
            return field
        }

    var userChosenLanguage: String = ""
        set(value) {
            // Compares against the field, which only the getter refreshes. On a change it stores
            // the value under lang and assigns currentLanguage, which then emits.
            if (value != field) {
                setLangInPref(value, LANG)
                currentLanguage = value
            }
        }
        get() {
            // Unlike the other getters, this one rereads preferences on every access.
            field =  prefs.getString(LANG, "") ?: ""
            return field
        }

    /**
     * Domain, audio and subtitle languages share one pattern: the setter always writes through to
     * preferences, and the getter loads from preferences while the field is blank.
     */
    var domainLanguage: String = ""
        set(value) {
            setLangInPref(value, DOMAIN_LANG)
            field = value
        }
        get() {
            if (field.isBlank()) {
                field =  prefs.getString(DOMAIN_LANG, "") ?: ""
            }
            return field
        }

    var audioLanguage: String = ""
        set(value) {
            setLangInPref(value, AUDIO_LANG)
            field = value
        }
        get() {
            if (field.isBlank()) {
                field =  prefs.getString(AUDIO_LANG, "") ?: ""
            }
            return field
        }

    var subtitlesLanguage: String = ""
        set(value) {
            setLangInPref(value, SUBTITLES_LANG)
            field = value
        }
        get() {
            if (field.isBlank()) {
                field =  prefs.getString(SUBTITLES_LANG, "") ?: ""
            }
            return field
        }

    private fun setLangInPref(it: String, tag: String) {
        prefs.edit().putString(tag, it).apply()
    }


    private val supportedLanguagesSubject = BehaviorSubject.create<List<String>>()
    var supportedLanguages: List<String> = listOf()
        set(value) {
            // Stored as a string set, so order and duplicates are lost: [pl, en, pl] reloads as
            // two entries in no fixed order.
            prefs.edit().putStringSet(LANG_SET, value.toSet()).apply()

            field = value
            supportedLanguagesSubject.onNext(value)
        }
        get() {
            // Loading from preferences does not feed the subject, so trackSupportedLanguages emits
            // nothing until the setter runs on this instance.
            if (field.isEmpty()) {
                field = prefs.getStringSet(LANG_SET, setOf())?.toList() ?: listOf()
            }

            return field
        }

    fun trackSupportedLanguages(): Observable<List<String>> {
        return supportedLanguagesSubject
    }

    private companion object {
        private const val SHARED_PREF_NAME = "LANG"

        private const val LANG = "lang"
        private const val DOMAIN_LANG = "domainLang"
        private const val LANG_SET = "langs"
        private const val AUDIO_LANG = "audioLang"
        private const val SUBTITLES_LANG = "subtitlesLang"
    }
}
