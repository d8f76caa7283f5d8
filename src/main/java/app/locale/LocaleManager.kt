package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's UI language. setLocale makes the language the process default and applies it to the
 * given context's resources; activities created after it (e.g. after recreate()) use it.
 */
class LocaleManager private constructor() {

    private var currentLocale: Locale = Locale.getDefault()

    fun getCurrentLocale(): Locale = currentLocale

    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        currentLocale = locale
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        @get:JvmName("instanceLazy")
        private val instance by lazy { LocaleManager() }

        @JvmStatic
        fun getInstance(): LocaleManager = instance
    }
}
