package app.locale

import android.content.Context

/**
 * The app's locale switch: applyTo re-applies the language LocaleManager holds to the given
 * context, e.g. after a configuration change has reset it.
 */
class Language(private val localeManager: LocaleManager = LocaleManager.getInstance()) {

    fun applyTo(context: Context) {
        localeManager.setLocale(context, localeManager.getCurrentLocale().language)
    }
}
