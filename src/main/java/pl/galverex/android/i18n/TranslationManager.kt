/*
 * Entry point for translations. loadTranslations fills the shared repository's in-memory map on an
 * IO thread, and the lookups read that map synchronously, returning the repository's default value
 * for keys not yet loaded. getStringById uses a string resource's text as the key.
 */
package pl.galverex.android.i18n

import androidx.annotation.StringRes
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

object TranslationManager {

    private val repo: TranslationRepository = TranslationRepositoryImpl()

    fun loadTranslations(iso3Language: String): Completable {
        return repo.fetchTranslations(iso3Language)
            .subscribeOn(Schedulers.io())
    }

    fun getStringById(@StringRes stringId: Int): String {
        return getTranslation(I18nInitObject.getI18nResProvider().getString(stringId))
    }

    fun getTranslation(key: String): String {
        return repo.getTranslation(key)
    }

}
