/*
 * Builds the account details state once, at construction. The subscriber details stream is
 * combined with the current profile stream into AccountDetailsUi, and the agreement list is loaded
 * separately. Results reach LiveData through postValue, so they may be emitted from any thread.
 * Both subscriptions are added to the base class disposables.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.profile.ProfileTrackingSource
import app.analytics.AnalyticsController
import app.analytics2.AppScreen
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberDetailsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionsUseCase
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import app.rx3.addTo
import domain.model.Agreement
import timber.log.Timber

class AccountDetailsViewModel(
    trackSubscriberDetailUseCase: GetSubscriberDetailsUseCase,
    currentProfileUseCase: ProfileTrackingSource,
    getAgreementsUseCase: GetSubscriptionsUseCase,
    analyticsController: AnalyticsController
) : BaseScreenViewModel(
    AnalyticsWrapper(analyticsController, AppScreen.MyAccount)
) {

    /**
     * These are private mutable holders; uiState and agreements expose them read-only.
     */
    private val uiStateData = MutableLiveData<AccountDetailsUi>()

    private val agreementsData = MutableLiveData<List<Agreement>>()

    val uiState: LiveData<AccountDetailsUi> get() = uiStateData

    val agreements: LiveData<List<Agreement>> get() = agreementsData

    init {
        val subscriberDetail = trackSubscriberDetailUseCase.getDetails()
        val currentProfile = currentProfileUseCase.trackProfile()

        // combineLatest emits only after both streams have produced a value. After that, each new
        // value from either stream rebuilds the whole AccountDetailsUi from the latest pair.
        Observable.combineLatest(subscriberDetail, currentProfile) { subscriber, profile ->
            AccountDetailsUi(
                name = profile.name,
                // fixed placeholder value
                password = "12345678",
                email = subscriber.email,
                phone = subscriber.phone
            )
        }
            .subscribe(
                { uiStateData.postValue(it) },
                {
                    Timber.e(it)
                    // The fragment observes errorSubject to show its error view. After this error
                    // the combined stream is terminated, so uiState keeps its last value.
                    errorSubject.postValue(it)
                }
            ).addTo(disposables)

        // On failure the error only goes to Timber.e, so agreements gets no value and the list
        // stays empty.
        getAgreementsUseCase.getSubscriptions().observeOn(Schedulers.io())
            .subscribe({ agreementsData.postValue(it) }, { Timber.e(it) }).addTo(disposables)
    }
}
