/*
 * Gives locale helpers for the app's resources. getLanguageDisplayName names a language code in
 * the first configured locale with its first letter capitalized, so "pl" under an English locale
 * gives "Polish".
 */
package pl.draribex.mobile.tv.utils

import android.content.res.Resources
import java.util.Locale
import pl.draribex.mobile.res.AppResources

object LocaleUtils {
    fun getPrimaryLocale(resources: Resources): Locale {
        return resources.configuration.locales[0]
    }

    fun getLanguageDisplayName(languageCode: String): String {
        return Locale(languageCode).getDisplayLanguage(getPrimaryLocale(AppResources.resources)).capitalize()
    }
}
