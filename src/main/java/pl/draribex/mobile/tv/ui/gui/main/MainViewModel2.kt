/*
 * Drives the main screen's shared state: sign-in status, main logo and language are exposed as
 * LiveData, and watched bookmarks are converted from a flowable. At construction, the first
 * language value triggers a bookmark sync, followed by a bookmark update and a forced main-menu
 * update on the io scheduler. onActivityCreated starts the sign-in and logo subscriptions, so
 * those LiveData stay empty until it is called. Subscriptions are collected in disposables, and
 * logout clears a stored PIN preference before raising the logout event.
 */
package pl.draribex.mobile.tv.ui.gui.main

import app.analytics.AnalyticsController
import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics5.AnalyticsHolder
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.analytics2.LoginProvider
import logout.LogoutListener
import app.interactor.SystemNotificationRepoHolder
import pin.usecase.AdultPinStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackMainLogoUseCase
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.BookmarkSyncUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductTitleProvider
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.LogoutUseCase
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.flowableToLiveData
import preferences.ClearSharedPreferenceUseCase
import timber.log.Timber

@SuppressLint("CheckResult")
class MainViewModel2(
    app: Application,
    trackWatchBookmarksUseCase: WatchedBookmarksUseCase,
    invalidateBookmarksUseCase: BookmarkSyncUseCase,
    updateBookmarksUseCase: UpdateBookmarksUseCase,
    trackCurrentLanguageUseCase: ProductTitleProvider,
    private val getExitPermissionUseCase: AdultPinStateUseCase,
    val trackSignInStatusUseCase: TrackLoginStateUseCase,
    val trackMainLogoUseCase: TrackMainLogoUseCase,
    val systemNotificationUpdateUseCase: SystemNotificationRepoHolder,
    private val updateMainMenuUseCase: UpdateMainMenuUseCase,
    val showViewEventUseCase: AnalyticsHolder,
    val logoutUserUseCase: LogoutUseCase,
    val clearSharedPreferenceUseCase: ClearSharedPreferenceUseCase,
    analyticsController: AnalyticsController
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController)), LogoutListener {

    /**
     * Computed on first access by blocking the calling thread until the adult-PIN-enabled stream
     * emits, then cached for the view model's lifetime.
     */
    val isUserCanExit: Boolean by lazy {
        getExitPermissionUseCase.observeAdultPinEnabled().blockingFirst()
    }

    private val mainLogoLiveData = MutableLiveData<String>()
    private val languageLiveData = MutableLiveData<String>()

    private val watchedBookmarks = trackWatchBookmarksUseCase().flowableToLiveData()

    private val signedInLiveData = MutableLiveData<Boolean>()

    fun onActivityCreated() {
        Timber.d("activityCreated()")
        trackSignIn()
        trackMainLogo()
    }

    fun getLanguage(): MutableLiveData<String> = languageLiveData

    fun getMainLogo(): MutableLiveData<String> = mainLogoLiveData

    fun getSignedIn(): MutableLiveData<Boolean> = signedInLiveData

    /**
     * Because take(1) comes after the posting step, languageLiveData receives only the first
     * language. postValue is needed because the chain is observed on the io scheduler.
     */
    init {
        Timber.d("init()")
        // On the first known language, bookmarks are invalidated and then bookmarks and the main menu are reloaded
        trackCurrentLanguageUseCase
            .getTitle()
            .observeOn(Schedulers.io())
            .doOnNext { languageLiveData.postValue(it) }
            .take(1)
            .switchMapSingle { newLang -> invalidateBookmarksUseCase.syncBookmarks().toSingleDefault(newLang) }
            .doOnNext {
                // Runs only after the sync succeeds, because this doOnNext sees the language
                // re-emitted by toSingleDefault. A failed sync skips both updates and reaches the
                // error logger.
                updateBookmarksUseCase()
                    .subscribe()
                    .addTo(disposables)
            }
            .doOnNext { updateMainMenuUseCase(forceUpdate = true).subscribe() }
            .subscribe({ Timber.d("Tracking language change: $it") }, { Timber.e(it) })
            .addTo(disposables)
    }

    override fun onLogoutEvent(domain: LoginProvider?) {
        super.onLogoutEvent(domain)
    }

    fun logout() {
        logoutUserUseCase.logout()
            .doOnComplete {
                // The clear is subscribed to rather than chained, so onLogoutEvent does not wait
                // for it to finish. None of this runs if logout fails.
                clearSharedPreferenceUseCase("ENTER_CORRECT_PIN_VALUE_SP")
                    .subscribe()
                    .addTo(disposables)

                onLogoutEvent()
            }
            .subscribe(
                { Timber.d("logout() successful!") },
                Timber::e
            )
            .addTo(disposables)
    }

    fun trackMainLogo() {
        // Values are set with setValue, which LiveData allows only on the main thread, so
        // emissions must arrive there.
        trackMainLogoUseCase.trackMainLogo()
            .subscribe({ mainLogoLiveData.value = it }, {
                Timber.e(it)
                // On error, an empty string is set only if no logo was ever received. This gives
                // observers a value without overwriting a logo already shown.
                if (mainLogoLiveData.value == null) {
                    mainLogoLiveData.value = ""
                }
            })
            .addTo(disposables)
    }

    fun trackSignIn() {
        trackSignInStatusUseCase.trackOnlineState()
            .subscribe({
                Timber.d("onSignInStatusChanged, is logged in: $it")
                // postValue lets the status arrive from any thread, but several quick posts may be
                // collapsed into the latest one.
                signedInLiveData.postValue(it)
            }, Timber::e)
            .addTo(disposables)
    }
}
