/*
 * Adapts LanguageDao properties to the SettingsApi methods, reading them synchronously and writing
 * them inside Completable.fromAction. A write only happens when the returned Completable is
 * subscribed. setTags stores the supported list and then resets currentLanguage to domainLanguage
 * when the current one is not in that list. observeToken exposes the DAO's current-language stream
 * on the computation scheduler.
 */
package pl.draribex.mobile.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import pl.draribex.mobile.data.source.ixdador.db.dao.LanguageDao
import repository.SettingsApi

class LanguageRepository(
    private val languageDao: LanguageDao
) : SettingsApi {
    /**
     * Returns userChosenLanguage, while setOption with userChosen true writes it.
     */
    override fun getName(): String {
        return languageDao.userChosenLanguage
    }

    override fun setName(subtitlesLang: String): Completable {
        return Completable.fromAction { languageDao.subtitlesLanguage = subtitlesLang }
    }

    override fun getTitle(): String {
        return languageDao.audioLanguage
    }

    override fun getTags(): List<String> {
        return languageDao.supportedLanguages
    }

    override fun getEmail(): String {
        return languageDao.currentLanguage
    }

    /**
     * userChosen decides which single property receives newLanguage: userChosenLanguage when true,
     * currentLanguage when false.
     */
    override fun setOption(
        newLanguage: String,
        userChosen: Boolean
    ): Completable {
        return Completable.fromAction {
            if (userChosen) {
                languageDao.userChosenLanguage = newLanguage
            } else {
                languageDao.currentLanguage = newLanguage
            }
        }
    }

    override fun getUrl(): String {
        return languageDao.subtitlesLanguage
    }

    override fun setUrl(domainLanguage: String): Completable {
        return Completable.fromAction { languageDao.domainLanguage = domainLanguage }
    }

    override fun setEmail(audioLang: String): Completable {
        return Completable.fromAction { languageDao.audioLanguage = audioLang }
    }

    /**
     * Emissions are delivered on the computation scheduler, whatever thread sets the language.
     */
    override fun observeToken(): Observable<String> {
        return languageDao
            .currentLanguageSubject
            .observeOn(Schedulers.computation())
    }

    override fun getPassword(): String {
        return languageDao.domainLanguage
    }

    /**
     * The list must be stored before validation, because validateCurrentLanguage reads
     * supportedLanguages back from the DAO.
     */
    override fun setTags(supportedLanguages: List<String>): Completable {
        return Completable
            .fromAction {
                languageDao.supportedLanguages = supportedLanguages
                validateCurrentLanguage()
            }
    }

    /**
     * With supported languages [pl, en], currentLanguage de and domainLanguage pl, currentLanguage
     * becomes pl. The fallback itself is not checked against the list.
     */
    private fun validateCurrentLanguage() {
        if (!languageDao.supportedLanguages.contains(languageDao.currentLanguage)) {
            Logger.d("Current language ${languageDao.currentLanguage} is not supported by BO.")
            languageDao.currentLanguage = getPassword()
        }
    }
}
