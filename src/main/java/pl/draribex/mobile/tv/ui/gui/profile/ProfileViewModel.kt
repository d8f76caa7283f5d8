/*
 * Drives a profile management screen. It combines the current profile, the full profile list, the
 * mode subject and the profile limit into one list of UI models, which it publishes through
 * LiveData. It runs add, update, delete and select requests and posts each outcome as a result
 * value. The constructor seeds the mode subject with ManageProfilesStep before subscribing, and
 * switchMode pushes the next step into that subject, which rebuilds the list. currentProfile is
 * written both by the combined stream and by selectProfile, and subscriptions are collected in the
 * inherited disposables.
 */
package pl.draribex.mobile.tv.ui.gui.profile

import app.analytics2.AppScreen
import app.analytics2.AuthScreen
import app.analytics2.FormSubmitState
import androidx.lifecycle.MutableLiveData
import app.error.NetworkException
import app.analytics5.ContentEventUseCase
import form.events.FormEventHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import scheduler.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import app.model.Profile
import app.pin.LocalPinCheck
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetDetailsIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.LogoutUseCase
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.observableToLiveData
import pl.draribex.mobile.tv.ui.profile.ManageProfilesStep
import pl.draribex.mobile.tv.ui.profile.ProfileStep
import pl.draribex.mobile.tv.ui.profile.ReadyProfileStep
import app.profile.AllProfilesSource
import app.profile.MaxProfileNameLengthSource
import app.profile.MaxProfilesCountSource
import app.profile.IxdaDorProfileActions
import app.profile.ProfileLoader
import app.profile.ProfileSelector
import app.profile.ProfileTrackingSource
import app.tv.profiles.ProfileUiModel
import timber.log.Timber
import app.analytics.AnalyticsController

class ProfileViewModel(
    private val getMaxProfileCountUseCase: MaxProfilesCountSource,
    getMaxProfileNameLengthUseCase: MaxProfileNameLengthSource,
    private val trackProfileListUseCase: AllProfilesSource,
    private val trackCurrentProfileUseCase: ProfileTrackingSource,
    private val addOrUpdateProfileUseCase: IxdaDorProfileActions,
    private val deleteProfileUseCase: ProfileLoader,
    private val changeSelectedProfileUseCase: ProfileSelector,
    private val verifyAdultPinUseCase: LocalPinCheck,
    private val logoutUserUseCase: LogoutUseCase,
    private val changeSelectedProfileEventUseCase: ContentEventUseCase,
    private val getUserIdUseCase: GetDetailsIdUseCase,
    analyticsController: AnalyticsController,
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController)),
    FormEventHandler {

    /**
     * Set true when the Completable from selectProfile is subscribed and false on its error or
     * completion; it stays true if that subscription is disposed before either happens.
     */
    var selectingProfile = false
    /**
     * Holds the last limit passed to applyProfileLimit and stays 0 until the limit stream emits.
     */
    var maxProfiles = 0
        private set

    val limitReached = MutableLiveData<Unit>()
    val screenReady = MutableLiveData<Boolean>()
    val maxProfileNameLength = getMaxProfileNameLengthUseCase.maxProfileNameLength().observableToLiveData()
    /**
     * Holds the UI models, the profile limit and the current profile, in the order trackProfiles
     * builds them.
     */
    val profiles = MutableLiveData<Triple<List<ProfileUiModel>?, Int, Profile>>()
    val profileToEdit = MutableLiveData<ProfileUiModel>()
    val showProgress = MutableLiveData<Boolean>()
    val addProfileResult = MutableLiveData<ProfileAddResult>()
    val updateProfileResult = MutableLiveData<ProfileUpdateResult>()
    val showDialog = MutableLiveData<Boolean>()
    val profileDeleted = MutableLiveData<Boolean>()
    val addAllowed = MutableLiveData<Boolean>()
    val kidSelected = MutableLiveData<Boolean>()

    var currentProfile = Profile.EMPTY_PROFILE
    /**
     * A BehaviorSubject hands its latest step to the combined stream as soon as that stream
     * subscribes.
     */
    val profileModeSubject: BehaviorSubject<ProfileStep> = BehaviorSubject.create()
    val loading = MutableLiveData(false)

    init {
        Timber.d("init")
        // This must run before trackProfiles, because combineLatest emits nothing until every
        // source has emitted once; without a seeded step the list would never be built.
        profileModeSubject.onNext(ManageProfilesStep())
        trackProfiles()
    }

    fun switchMode(): ProfileStep {
        // The fallback applies only when the subject has no value, which the init block rules out.
        val curMode = profileModeSubject.value ?: ManageProfilesStep()
        profileModeSubject.onNext(curMode.nextStep())
        val newMode = curMode.nextStep()

        Timber.d("switchMode() current is edit=$curMode (new mode=${newMode})")

        // The manage-profiles screen view is tracked only when the new step is a ReadyProfileStep.
        if (newMode is ReadyProfileStep) {
            trackAppScreen(AppScreen.ManageProfiles)
        }


        return newMode
    }

    fun trackProfiles() {
        // Stays true until the first combined emission reaches applyProfiles.
        loading.postValue(true)

        val profilebs = trackCurrentProfileUseCase.trackProfile()
        val profilesbs = trackProfileListUseCase.trackAllProfileList()
        // The mode subject passes through a Flowable with BackpressureStrategy.LATEST and comes
        // back as an Observable before it is combined.
        val editmodebs = profileModeSubject.toFlowable(BackpressureStrategy.LATEST).toObservable()
        val maxProfilebs = getMaxProfileCountUseCase.maxProfilesCount().toObservable()


        // Rebuilds the list whenever the current profile, the profiles, the mode or the limit changes
        Observable.combineLatest(
            profilebs,
            profilesbs,
            editmodebs,
            maxProfilebs,
            Function4 { cur, prof, editMode, maxProfiles ->
                cur as Profile
                // A failed cast throws inside the combiner, so the stream ends in the error
                // handler below.
                prof as List<Profile>
                editMode as ProfileStep
                maxProfiles as Int
                Timber.d("cur=${cur.name} editMode=$editMode")

                // Each emission overwrites currentProfile, including a value that selectProfile
                // set.
                currentProfile = cur

                // Runs on every emission, so limitReached or addAllowed may be posted many times.
                applyProfileLimit(prof.size, maxProfiles)

                Triple(
                    prof.map {
                        // A model is marked current when its id matches the current profile's id,
                        // and its third flag follows isConfirmation of the active step.
                        ProfileUiModel(
                            it,
                            it.id == cur.id,
                            editMode.isConfirmation()
                        )
                    },
                    maxProfiles,
                    cur
                )
            })
            .subscribe({ (profileList, profilesCount, profile) ->
                applyProfiles(
                    profileList,
                    profile,
                    profilesCount
                )
            }, {
                // Errors are only logged, and the combined stream terminates, so no later list
                // updates arrive and loading is not reset.
                Timber.e(it)
            }).addTo(disposables)
    }

    fun updateProfile(profile: Profile) {
        // On completion or failure a form event for AuthScreen.EditPassword is sent first, then
        // the result is posted.
        addOrUpdateProfileUseCase.applyAction(profile, IxdaDorProfileActions.ActionType.UPDATE)
            .doOnComplete {
                onFormEvent(FormSubmitState.submitted, AuthScreen.EditPassword)
            }.doOnError {
                onFormEvent(FormSubmitState.submitted_failed, AuthScreen.EditPassword)
            }.subscribe(
                {
                    updateProfileResult.postValue(ProfileUpdateResult.SUCCESS)
                },
                { onError ->
                    updateProfileResult.postValue(mapUpdateError(onError))
                },
            ).addTo(disposables)
    }

    fun applyProfileLimit(profileCount: Int, maxCount: Int) {
        maxProfiles = maxCount
        // With 5 profiles and a limit of 5, limitReached fires; a limit of 0 never counts as
        // reached, so addAllowed is posted true, and addAllowed is never posted false here.
        if (profileCount >= maxCount && maxCount > 0) limitReached.postValue(Unit)
        else
            addAllowed.postValue(true)
    }

    fun applyProfiles(profiles: List<ProfileUiModel>?, profile: Profile, maxCount: Int) {
        loading.postValue(false)
        this.profiles.postValue(Triple(profiles, maxCount, profile))
        // Is false when the list is null or has no current entry.
        kidSelected.postValue(profiles?.firstOrNull { it.isCurrent }?.isKid ?: false)
    }

    fun addProfile(profile: Profile) {
        addOrUpdateProfileUseCase.applyAction(profile, IxdaDorProfileActions.ActionType.ADD)
            .subscribe(
                {
                    addProfileResult.postValue(ProfileAddResult.SUCCESS)
                },
                { onError ->
                    addProfileResult.postValue(mapAddError(onError))
                }
            ).addTo(disposables)
    }

    fun deleteProfile(profile: Profile) {
        // Deletion is requested by id; success posts true and failure posts false, dropping the
        // error detail.
        deleteProfileUseCase.loadProfile(profile.id)
            .subscribe(
                { profileDeleted.postValue(true) },
                { profileDeleted.postValue(false) },
            ).addTo(disposables)
    }

    fun mapAddError(error: Throwable): ProfileAddResult {
        // Any error that is not a NetworkException leaves e null, so the when falls through to
        // ERROR.
        val e = error as? NetworkException
        return when (e?.errorType) {
            NetworkException.ErrorType.PROFILE_NAME_LENGTH_LIMIT_EXCEEDED -> ProfileAddResult.PROFILE_NAME_LENGTH_EXCEEDED
            NetworkException.ErrorType.PROFILE_ALREADY_EXISTS -> ProfileAddResult.PROFILE_ALREADY_EXISTS
            NetworkException.ErrorType.PROFILE_LIMIT_EXCEEDED -> ProfileAddResult.PROFILE_LIMIT_EXCEEDED
            else -> ProfileAddResult.ERROR
        }
    }

    /**
     * There is no limit case here, so PROFILE_LIMIT_EXCEEDED maps to ERROR.
     */
    fun mapUpdateError(error: Throwable): ProfileUpdateResult {
        val e = error as? NetworkException
        return when (e?.errorType) {
            NetworkException.ErrorType.PROFILE_NAME_LENGTH_LIMIT_EXCEEDED -> ProfileUpdateResult.PROFILE_NAME_LENGTH_EXCEEDED
            NetworkException.ErrorType.PROFILE_ALREADY_EXISTS -> ProfileUpdateResult.PROFILE_ALREADY_EXISTS
            else -> ProfileUpdateResult.ERROR
        }
    }

    enum class ProfileAddResult {
        SUCCESS, PROFILE_LIMIT_EXCEEDED, PROFILE_NAME_LENGTH_EXCEEDED, PROFILE_ALREADY_EXISTS, ERROR
    }

    enum class ProfileUpdateResult {
        SUCCESS, PROFILE_NAME_LENGTH_EXCEEDED, PROFILE_ALREADY_EXISTS, ERROR
    }


    fun trackAppScreen(pageAppLink: AppScreen) {
        // Does nothing when host or its analyticsController is null.
        host?.analyticsController?.trackScreen(pageAppLink)
    }

    fun selectProfile(profile: ProfileUiModel): Completable {
        // The content event is sent only when the uid changes; it is fire-and-forget, and its
        // errors are only logged.
        if (currentProfile.uid != profile.uid) {
            changeSelectedProfileEventUseCase.sendContentEvent(currentProfile, profile.model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { Timber.e(it) }).addTo(disposables)
        }

        // currentProfile changes at call time, before the selection Completable is subscribed or
        // succeeds.
        currentProfile = profile.model


        // The analytics call fires right away, even if the returned Completable is never
        // subscribed; its second argument joins userId and the profile id with an underscore, so
        // 42 and 7 give "42_7".
        val userId = getUserIdUseCase.getDetailsId()

        host?.analyticsController?.trackProfileSelected(
            userId.toString(),
            "${userId}_${profile.id}",
            profile.model.maxRating
        )

        // The Completable is returned unsubscribed, so the selection happens only when the caller
        // subscribes; it is not added to disposables.
        return changeSelectedProfileUseCase.selectProfile(profile.uid)
            .doOnSubscribe { selectingProfile = true }
            .doOnError { selectingProfile = false }
            .doOnComplete {
                selectingProfile = false
                Timber.d("doOnComplete")
            }

    }
}
