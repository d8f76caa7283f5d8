/*
 * Drives the code-based login screen. At construction it fetches a page URL on the IO scheduler
 * and posts it to loginCodePageUrl. loginWithCode redeems a code and branches on the ResultCode:
 * SUCCESS moves on to updateSubscriberDetails, which fires loginSuccess, refreshes subscription
 * data and then posts LoginState.Empty. Every failure posts LoginState.Error with a translated
 * message and sends an error analytics event through showToast. Observers read the three LiveData
 * through the getters, and the init and loginWithCode subscriptions are added to the inherited
 * disposables.
 */
package pl.draribex.mobile.tv.ui.login

import app.analytics.AnalyticsController
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.ErrorEventUseCase
import app.analytics5.PlaybackEventUseCase
import app.analytics5.ProfileEventUseCase
import app.analytics5.ScreenEventUseCase
import app.analytics5.SessionEventUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.ui.common.SingleEventLiveData
import pl.draribex.mobile.domain.interactor.ixdador.TrackTvpApiUrlUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.RedeemCodeUseCase
import pl.draribex.mobile.subscribeWithLog
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.galverex.android.i18n.TranslationManager
import app.result.ResultCode
import app.analytics2.AppScreen
import app.res.StringIds
import timber.log.Timber

class LoginViewModel(
    private val loginWithCodeUseCase: RedeemCodeUseCase,
    getLoginCodePageUrlUseCase: TrackTvpApiUrlUseCase,
    private val updateSubscriberDetailUseCase: GetSubscriptionUpdateUseCase,
    private val loginEventUseCase: SessionEventUseCase,
    private val loginStartEventUseCase: ScreenEventUseCase,
    private val loginErrorEventUseCase: ErrorEventUseCase,
    private val setUserPropertiesUseCase: PlaybackEventUseCase,
    private val accountLoggedEventUseCase: ProfileEventUseCase,
    analyticsController: AnalyticsController
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController,AppScreen.Login)) {
    /**
     * Null is a valid value here; clearLoginState sets it so that observers see no pending state.
     */
    private val loginState = MutableLiveData<LoginState?>()
    private val loginCodePageUrl = MutableLiveData<String?>()
    /**
     * Carries no payload, since only the emission itself matters, so it is always posted as null.
     */
    private val loginSuccess= SingleEventLiveData<Void?>()
    init {
        // The work runs on Schedulers.io(), so results are published with postValue, because
        // setValue must be called on the main thread.
        getLoginCodePageUrlUseCase.getTvpApiUrl()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    this.loginCodePageUrl.postValue(it)
                }, Timber::e)
                .addTo(this.disposables)
    }

    fun clearLoginState()
    {
        // Unlike the posts elsewhere, setValue applies at once and must be called from the main
        // thread.
        loginState.setValue(null)
    }

    fun getLoginState(): LiveData<LoginState?> {
        return loginState
    }

    fun getLoginCodePageUrl(): LiveData<String?> {
        return loginCodePageUrl
    }

    fun getLoginSuccess(): LiveData<Void?> {
        return loginSuccess
    }

    @SuppressLint("CheckResult")
    protected fun updateSubscriberDetails() {
        // Success is signalled before the subscription refresh starts, so observers receive it
        // whatever the refresh outcome is.
        loginSuccess.postValue(null)
        val updateDetailsObservable = updateSubscriberDetailUseCase.getSubscriptionUpdate()
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    loginEventUseCase.sendSessionEvent().subscribeWithLog()
                }
        // Both callbacks end in LoginState.Empty; only the first one sends the playback and
        // profile analytics events before that.
        updateDetailsObservable.subscribe({
                    setUserPropertiesUseCase.sendPlaybackEvent().subscribeWithLog()
                    accountLoggedEventUseCase.sendProfileEvent().subscribeWithLog()
                    loginState.postValue(LoginState.Empty)
                }, {
                    loginState.postValue(LoginState.Empty)
                })
    }

    // Redeems the code and publishes the outcome through loginState
    fun loginWithCode(code:String) {
        loginWithCodeUseCase.redeemCode(code)
                .subscribeOn(Schedulers.io())
                .subscribe({ resultcode: ResultCode? ->
                    when(resultcode) {
                        ResultCode.SUCCESS -> {
                            updateSubscriberDetails()
                        }
                        ResultCode.CODE_INVALID -> {
                            loginState.postValue(LoginState.Error(TranslationManager.getStringById(StringIds.i18n_login_wrong_code)))
                            // The enum constant's name becomes the message of the error analytics
                            // event.
                            showToast(ResultCode.CODE_INVALID.name)
                        }
                        ResultCode.SESSION_EXCEEDED -> {
                            loginState.postValue(LoginState.Error(TranslationManager.getStringById(StringIds.i18n_session_limit_exceeded)))
                            showToast(ResultCode.SESSION_EXCEEDED.name)
                        }
                        else -> {
                            loginState.postValue(LoginState.Error(TranslationManager.getStringById(StringIds.i18n_login_failed)))
                            showToast("UNKNOWN_LOGIN_ERROR")
                        }
                    }
                },{
                    // A stream error gets the same generic message as the else branch; the
                    // throwable's message, or the fixed label when it is null, goes to analytics.
                    Timber.e(it)
                    showToast(it.message ?: "UNKNOWN_LOGIN_ERROR")
                    loginState.postValue(LoginState.Error(TranslationManager.getStringById(StringIds.i18n_login_failed)))
                }).addTo(disposables)
    }

    // Reports the login failure reason as an analytics event
    fun showToast(message: String) {
        loginErrorEventUseCase.sendErrorEvent(message).subscribeWithLog()
    }

    fun trackLoginScreen() {
        // If host or its analyticsController is null, the screen is not tracked, but the start
        // event below is still sent.
        host?.analyticsController?.trackScreen(AppScreen.Login)
        loginStartEventUseCase.sendScreenEvent().subscribeWithLog()
    }

    companion object
}
