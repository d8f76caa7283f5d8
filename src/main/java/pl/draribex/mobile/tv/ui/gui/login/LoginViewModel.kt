/*
 * Runs a login by one-time code: fetchLoginCode requests a code, publishes it through
 * codeResponsesLiveData, then polls its status until state leaves CODE or the status is OTC_OK.
 * handleCodeStatus turns each status into a value of state. On OTC_OK it first refreshes
 * subscriber data and clears search history, then posts SUCCESS. Every subscription is added to
 * disposables.
 */
package pl.draribex.mobile.tv.ui.gui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.common.SingleEventLiveData
import app.error.NetworkException.ErrorType
import scheduler.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.model.OtCode
import app.model.OtCode.OtCodeStatus
import onetimecode.LoginUsingOneTimeCodeUseCase
import onetimecode.OneTimeCodeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryUseCase
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerUrlProvider
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.SubscriberRepoHolder
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import java.util.concurrent.TimeUnit

class LoginViewModel(
    private val loginUserUsingMailUseCase: SubscriberRepoHolder,
    private val oneTimeCodeUseCase: OneTimeCodeUseCase,
    private val loginUsingOneTimeCodeUseCase: LoginUsingOneTimeCodeUseCase,
    private val updateSubscriberDetailUseCase: GetSubscriptionUpdateUseCase,
    private val clearSearchHistoryUseCase: ClearSearchHistoryUseCase
) : BaseScreenViewModel() {

    enum class LoginState {
        CODE,
        SUCCESS,
        EXPIRED,
        ERROR,
        HTTP_SESSION_LIMIT_EXCEEDED
    }

    /**
     * Computed once, at construction, from the server URL with the fixed suffix appended.
     */
    val watchOnTvUrl = ServerUrlProvider.getServerUrl() + "watch-on-tv"

    private val mutableState = MutableLiveData<LoginState>()
    val state: LiveData<LoginState> = mutableState

    val loginEvents = SingleEventLiveData<ErrorType>()

    private val codeResponses = SingleEventLiveData<OtCode>()
    val codeResponsesLiveData: LiveData<OtCode>
        get() = codeResponses

    val loggedInSuccess: LiveData<Void?> = SingleEventLiveData<Void?>()

    /**
     * The polling in buildCodeRequest repeats only while state holds CODE, so the screen must
     * start there or no check would repeat.
     */
    init {
        mutableState.value = LoginState.CODE
    }

    // Checks the code status every 5 seconds while the screen is still waiting for the code
    private fun buildCodeRequest(otCode: OtCode) =
        Observable.timer(5, TimeUnit.SECONDS)
            .flatMap { _ -> loginUsingOneTimeCodeUseCase.execute(otCode) }
            .repeatUntil { state.value != LoginState.CODE }
            .takeUntil { status -> status == OtCodeStatus.OTC_OK }

    /**
     * The code is posted before polling starts, so the screen can show it while checks run. An
     * error from either request is only logged; it ends the chain and leaves state unchanged.
     */
    internal fun fetchLoginCode() = oneTimeCodeUseCase.execute()
            .doOnSuccess(codeResponses::postValue)
            .flatMapObservable { otCode -> buildCodeRequest(otCode) }
            .subscribe(
                this::handleCodeStatus,
                Logger::logError
            ).addTo(disposables)

    /**
     * Uses postValue because statuses arrive on the timer's computation thread, not the main
     * thread.
     */
    private fun handleCodeStatus(status: OtCodeStatus) {
        when (status) {
            OtCodeStatus.OTC_NOT_EXISTS -> mutableState.postValue(LoginState.ERROR)
            // State stays CODE, so repeatUntil starts another check five seconds later.
            OtCodeStatus.OTC_NOT_VERIFIED -> {}
            OtCodeStatus.OTC_EXPIRED -> mutableState.postValue(LoginState.EXPIRED)
            OtCodeStatus.OTC_OK -> updateSubscriberDetail()
            OtCodeStatus.HTTP_SESSION_LIMIT_EXCEEDED -> mutableState.postValue(LoginState.HTTP_SESSION_LIMIT_EXCEEDED)
        }
    }

    /**
     * Both the success and error handlers post SUCCESS, so a failed update or history clear still
     * completes login.
     */
    private fun updateSubscriberDetail() {
        updateSubscriberDetailUseCase.getSubscriptionUpdate()
            .subscribeOn(Schedulers.io())
            .andThen(clearSearchHistoryUseCase())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableState.postValue(LoginState.SUCCESS) },
                { mutableState.postValue(LoginState.SUCCESS) }
            )
            .addTo(disposables)
    }

}
