/*
 * Contract for a synchronous translation lookup with a fallback value and an asynchronous fetch
 * that fills it.
 */
package pl.galverex.android.i18n

import io.reactivex.rxjava3.core.Completable

interface TranslationRepository {
    fun getTranslation(key: String, defaultValue: String = ""): String
    fun fetchTranslations(
        language: String,
        mergeWithDefaultValues: Boolean = true,
    ): Completable
}
