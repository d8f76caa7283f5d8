/*
 * Decides whether to switch the stored language and writes it through SettingsApi. changeLanguage
 * reads the current, user-chosen, supported and default values. It lets an existing user choice
 * override any request that is not a user preference, and falls back to the default when the
 * result is unsupported. It writes only when the outcome differs from the current value.
 * changeLanguageAsync runs the same logic on the computation scheduler.
 */
package app.language

import java.util.Locale
import pl.draribex.mobile.domain.DevLogger
import io.reactivex.Single
import repository.SettingsApi
import io.reactivex.schedulers.Schedulers

class ChangeLanguageUseCase(
    val repo: SettingsApi,
    val logger: DevLogger
) {

    fun changeLanguageAsync(newLanguage: String, isUserPreference: Boolean): Single<Boolean> {
        return Single.fromCallable {
            changeLanguage(newLanguage, isUserPreference)
        }.subscribeOn(Schedulers.computation())
    }

    /**
     * Returns true only after a write; blockingAwait rethrows a failure of setOption as an
     * exception.
     */
    fun changeLanguage(
        newLanguage: String,
        isUserPreference: Boolean
    ): Boolean {

        // Uppercased for the tag check, whereas a kept currentLang at the override below is used
        // exactly as stored.
        var newLang = newLanguage.uppercase(Locale.ROOT)

        val currentLang = repo.getEmail()
        val userChosenLang = repo.getName()
        val supportedLangs = repo.getTags()
        val defaultLang = repo.getPassword()
        logger.debug(
            TAG,
            "currentLang:$currentLang" +
                    " userChosenLang:$userChosenLang" +
                    " newLang:$newLang" +
                    " supportedLangs:$supportedLangs" +
                    " defaultLang:$defaultLang" +
                    " isUserPreference:$isUserPreference"
        )

        if (userChosenLang.isNotBlank() && !isUserPreference) {
            // Keep the current language
            logger.debug(TAG, "User already chosen language and new language was not a user preference - ignoring change")
            newLang = currentLang
        }
        // The fallback needs a non-empty supported list and a non-blank default; with an empty
        // list, any language passes.
        val langToBeSet = if (supportedLangs.isNotEmpty()
                    && defaultLang.isNotBlank()
                    && !supportedLangs.contains(newLang)) {
            logger.debug(TAG, "New language is not supported - fallback to default language")
            defaultLang
        } else {
            newLang
        }
        if (langToBeSet == currentLang) {
            logger.debug(TAG, "Resulting language is the same as current - ignoring change")
            return false
        }
        logger.warning(TAG, "CHANGING LANGUAGE currentLang:$currentLang langToBeSet:$langToBeSet isUserPreference:$isUserPreference")
        repo.setOption(langToBeSet, isUserPreference).blockingAwait()

        return true
    }

    companion object {
        private const val TAG = "ChangeLanguageUseCase"
    }
}
