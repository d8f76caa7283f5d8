/*
 * Drives a language settings screen that shows the available subtitle and soundtrack languages and
 * the current profile's defaults, and lets the user change either default. On creation it waits
 * for a subscription update to complete. It then loads the profile and the language lists
 * together, applies the profile's languages to the player and publishes a State. Each change runs
 * the default-language use case, writes the language into the current profile, copies it into the
 * published State and then applies it to the player. Every failure is posted to errorSubject, and
 * subscriptions are collected in the inherited disposables.
 */
package pl.draribex.mobile.tv.ui.gui.settings.languages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Profile
import scheduler.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import language.GetLanguagesUseCase
import language.UpdateSoundtrackDefaultLanguageUseCase
import language.UpdateSubtitlesDefaultLanguageUseCase
import domain.model.Languages
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import pl.draribex.mobile.subscribeWithLog
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import app.language.AudioLanguageUseCase
import app.language.SubtitleLanguageUseCase
import app.profile.CurrentProfileSource
import app.profile.IxdaDorProfileActions

/**
 * updateSubscriberDetailUseCase is not stored as a property because it is used once, in init.
 */
class LanguagesViewModel(
    private val getLanguagesUseCase: GetLanguagesUseCase,
    private val updateSubtitlesDefaultLanguageUseCase: UpdateSubtitlesDefaultLanguageUseCase,
    private val updateSoundtrackDefaultLanguageUseCase: UpdateSoundtrackDefaultLanguageUseCase,
    private val getCurrentProfileUseCase: CurrentProfileSource,
    private val updateProfileUseCase: IxdaDorProfileActions,
    private val setAudioLanguageUseCase: AudioLanguageUseCase,
    private val setSubtitlesLanguageUseCase: SubtitleLanguageUseCase,
    updateSubscriberDetailUseCase: GetSubscriptionUpdateUseCase
) : BaseScreenViewModel() {

    /**
     * Stays null until setLanguage succeeds, and the apply methods skip their update while it is
     * null.
     */
    private val mutableState:MutableLiveData<State> = MutableLiveData()
    val state:LiveData<State> = mutableState

    private val mutableLoading:MutableLiveData<Boolean> = MutableLiveData()
    val loading:LiveData<Boolean> = mutableLoading

    init {
        // andThen subscribes to setLanguage() only after the subscription update completes, so if
        // that update fails, no State is ever published and the error is posted instead.
        updateSubscriberDetailUseCase.getSubscriptionUpdate()
            .andThen(setLanguage())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { error -> postError(error) })
            .addTo(disposables)
    }

    private fun postError(throwable: Throwable) {
        // Reached from subscribers that observe on the main thread, so the value is set directly.
        errorSubject.value = throwable
    }

    private fun setLanguage() : Completable {
        // zip emits only when both Singles succeed, and if either fails the Completable fails. The
        // player calls inside are fire-and-forget, so their outcome does not delay the Pair.
        return Single.zip(
            getCurrentProfileUseCase.currentProfile(),
            getLanguagesUseCase.execute()
        ) { currentProfile: Profile, languages: Languages ->
            // Apply the profile's languages to the player, falling back to Polish
            setAudioLanguageUseCase.getAudioLanguage(currentProfile.defaultSoundtrack ?: "pol").subscribeWithLog()
            setSubtitlesLanguageUseCase.getSubtitleLanguage(currentProfile.defaultSubtitle ?: "pol").subscribeWithLog()
            // The Pair carries both values past observeOn, so the State is built on the main
            // thread.
            Pair(currentProfile, languages)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { pair ->
            val (profile, languages) = pair
            // The State keeps the profile's nullable defaults rather than the fallback: a profile
            // with a null defaultSubtitle yields a null default here while the player receives
            // "pol".
            mutableState.value = State(
                subtitlesLanguages = languages.subtitles,
                soundtrackLanguages = languages.soundtrack,
                defaultSubtitlesLanguage = profile.defaultSubtitle,
                defaultSoundtrackLanguage = profile.defaultSoundtrack
            )
        }
        .ignoreElement()

    }

    private fun applySoundtrackDefaultLanguage(soundtrackLanguage: String): Completable {
        // fromAction defers reading the State until subscription, which is after the profile
        // update has completed. postValue is used because this can run on the io thread.
        return Completable.fromAction {
            mutableState.value?.let { languagesState ->
                mutableState.postValue(languagesState.copy(defaultSoundtrackLanguage = soundtrackLanguage))
            }
        }
    }

    private fun applySubtitlesDefaultLanguage(subtitlesLanguage: String) : Completable {
        return Completable.fromAction {
            mutableState.value?.let { languagesState ->
                mutableState.postValue(languagesState.copy(defaultSubtitlesLanguage = subtitlesLanguage))
            }
        }
    }

    private fun saveSoundtrackLanguage(soundtrackLanguage:String) : Completable {
        // Fetches the profile, copies it with the new soundtrack, persists it with an UPDATE
        // action and only then updates the State, so a failed save leaves the State unchanged.
        return getCurrentProfileUseCase.currentProfile().map { profile ->
            profile.copy(defaultSoundtrack = soundtrackLanguage)
        }.flatMapCompletable { updated ->
            updateProfileUseCase.applyAction(updated, IxdaDorProfileActions.ActionType.UPDATE)
        }.andThen(applySoundtrackDefaultLanguage(soundtrackLanguage))
    }

    private fun saveSubtitlesLanguage(subtitlesLanguage: String) : Completable {
        // Same order as saveSoundtrackLanguage, for the subtitle field.
        return getCurrentProfileUseCase.currentProfile().map { profile ->
            profile.copy(defaultSubtitle = subtitlesLanguage)
        }.flatMapCompletable { updated ->
            updateProfileUseCase.applyAction(updated, IxdaDorProfileActions.ActionType.UPDATE)
        }.andThen(applySubtitlesDefaultLanguage(subtitlesLanguage))
    }

    /**
     * The returned Disposable is also added to disposables, so it is cleared with the view model.
     */
    fun updateSoundtrackLanguage(language: String) : Disposable {
        return updateSoundtrackDefaultLanguageUseCase.execute(language)
            .andThen(saveSoundtrackLanguage(language))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Set only on success, after the profile and the State have been updated.
                    mutableLoading.value = true
                    setAudioLanguageUseCase.getAudioLanguage(language)
                        .subscribeWithLog()
                },
                { error ->
                    postError(error)
                }
            )
            .addTo(disposables)
    }

    fun updateSubtitlesLanguage(language: String) : Disposable {
        // Mirrors updateSoundtrackLanguage step for step, using the subtitle use cases.
        return updateSubtitlesDefaultLanguageUseCase.execute(language)
            .andThen(saveSubtitlesLanguage(language))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mutableLoading.value = true
                    setSubtitlesLanguageUseCase.getSubtitleLanguage(language)
                        .subscribeWithLog()
                },
                { error ->
                    postError(error)
                }
            )
            .addTo(disposables)
    }

}
