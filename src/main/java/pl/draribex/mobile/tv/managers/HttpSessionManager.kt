/*
 * Starts or stops the HTTP session keeper each time the foreground, sign-in or network state
 * changes. A session is kept only while all three are true. Two flags are passed on with each
 * request: whether the user has just signed in, and whether this is the first foreground emission
 * since init. Both are worked out from mutable fields on the main thread. If the keeper reports an
 * error, the error is recorded and passed to the external logout handler.
 */
package pl.draribex.mobile.tv.managers

import logging.crash.recordException
import app.error.ErrorHandler
import app.error.NetworkException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import pl.TrackNetworkStateUseCase
import pl.draribex.mobile.domain.ConsentFlags
import pl.draribex.mobile.domain.interactor.ixdador.CurrentUserProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.subscribeObservableWithLog
import pl.draribex.mobile.tv.ui.activitymanager.ActivityTracker

/**
 * Subscribes for HTTP session basing on app state: foreground/background, online/offline
 * and logged in/logged out.
 * Invokes [externalLogoutExceptionHandler] when the HTTP session keeper reports an error.
 */
class HttpSessionManager(
    appActivityManager: ActivityTracker,
    trackSignInStatusUseCase: TrackLoginStateUseCase,
    trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val getSessionKeeper: CurrentUserProfileUseCase,
    private val externalLogoutExceptionHandler: ErrorHandler
) {
    /**
     * Starting at true means a signed-in first emission does not count as a login transition.
     */
    private var isSignedIn = true

    // Set until the first foreground emission after init
    private var isSessionPending = true

    init {
        Logger.d("HttpSessionManager init")

        val foregroundSubject = BehaviorSubject.create<Boolean>()

        appActivityManager.addForegroundListener { isForeground -> foregroundSubject.onNext(isForeground) }

        Observables.combineLatest(
            foregroundSubject,
            trackSignInStatusUseCase.trackOnlineState(),
            trackNetworkStateUseCase.observeNetworkState()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (isForeground, isSignedIn, isNetworkAvailable) ->
                val isLoggedInTransition = this.isLoggedInTransition(this.isSignedIn, isSignedIn)
                this.isSignedIn = isSignedIn

                // This is called on every emission, and the pending flag clears on the first
                // foreground one even when the session is then stopped because the user is signed
                // out or offline.
                val shouldStartSession = shouldStartSession(isSessionPending, isForeground)

                val keepHttpSession = isForeground && isSignedIn && isNetworkAvailable
                Logger.d("keepHttpSession=$keepHttpSession (foreground=$isForeground, signedIn=$isSignedIn, online=$isNetworkAvailable) afterLogIn=$isLoggedInTransition afterInit=$shouldStartSession")
                if (keepHttpSession) requestSession(
                    isLoggedInTransition,
                    shouldStartSession
                ) else stopSession()
            }
            .subscribeObservableWithLog()
    }

    /**
     * Returns true at most once: it clears the pending field as a side effect. For example, (true,
     * false) gives false, then (true, true) gives true, and every later call gives false.
     */
    fun shouldStartSession(
        isSessionPending: Boolean,
        isForeground: Boolean
    ): Boolean {
        if (isSessionPending && isForeground) {
            this.isSessionPending = false
            return true
        } else {
            return false
        }
    }

    /**
     * For example, (false, true) gives true after a sign-in, while (true, true) and (true, false)
     * give false.
     */
    fun isLoggedInTransition(isCurrentlySignedIn: Boolean, isSignedIn: Boolean) =
        !isCurrentlySignedIn && isSignedIn

    fun requestSession(
        isLoggedInTransition: Boolean,
        shouldStartSession: Boolean,
    ) {
        // The callback gets a null error on success, and the early return skips that case.
        getSessionKeeper().update(
            ConsentFlags(
                isLoggedInTransition,
                shouldStartSession
            )
        ) { error ->
            val throwable = error ?: return@update
            // For errors that are not a NetworkException this is null, so codeAndType is recorded
            // as null.
            val networkException = throwable as? NetworkException

            throwable.recordException(
                "External logout by HTTP session",
                "",
                networkException?.codeAndType,
                false
            )
            // Every non-null keeper error is passed to the logout handler, which decides whether a
            // logout actually starts.
            externalLogoutExceptionHandler.onError(throwable)
        }
    }

    /**
     * This is called on every emission where any flag is false, including repeated ones.
     */
    fun stopSession() = getSessionKeeper().stop()
}
