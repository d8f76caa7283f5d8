/*
 * Handles errors that should sign the user out. It shows a logged-out dialog, closes the
 * activities in the background and runs the logout use case. Every error is moved onto the main
 * looper before it is handled. A flag, which is cleared when the logout completable ends, stops
 * overlapping errors from starting a second logout.
 */
package pl.draribex.mobile.tv.managers

import android.os.Handler
import android.os.Looper
import app.error.ErrorHandler
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.LogoutUseCase
import pl.draribex.mobile.subscribeWithLog
import pl.draribex.mobile.tv.ui.activitymanager.ActivityTracker
import pl.draribex.mobile.tv.ui.gui.dialog.DialogActivity
import pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity
import pl.draribex.mobile.tv.ui.gui.splash.SplashActivity

/**
 * Displays dialog over the app and logs out the user.
 */
class ExternalLogoutManager(private val appActivityManager: ActivityTracker) : ErrorHandler(),
    KoinComponent {
    private val logoutUserUseCase: LogoutUseCase by inject()
    private val signInStatusUseCase: TrackLoginStateUseCase by inject()
    /**
     * Set when a logout starts and cleared by doFinally, so errors that arrive meanwhile are only
     * logged.
     */
    private var isLogoutInProgress = false

    override fun onError(throwable: Throwable) {
        Logger.w("onExternalLogout(), cause=$throwable")
        // onError can be called from any thread, so posting to the main looper puts the dialog and
        // activity work on the UI thread.
        Handler(Looper.getMainLooper()).post {
            doExternalLogout(throwable)
        }
    }

    private fun resetLogoutInProgress() {
        isLogoutInProgress = false
        Logger.d("doExternalLogout() finished logout process")
    }

    private fun doExternalLogout(throwable: Throwable) {
        Logger.d("doExternalLogout() isLogoutInProgress=$isLogoutInProgress")
        // blockingFirst blocks the main thread until the login state emits. A logout only starts
        // while the user is still signed in.
        if (!isLogoutInProgress && signInStatusUseCase.trackOnlineState().blockingFirst()) {
            Logger.d("doExternalLogout() starting logout process")
            isLogoutInProgress = true
            // The context passed here comes from Koin through get().
            DialogActivity.startLoggedOut(
                this@ExternalLogoutManager.get(),
                throwable
            )
            finishNonMainActivities()
            // doFinally clears the flag on both completion and error, so a later error can start a
            // new logout.
            logoutUserUseCase.logout()
                .doFinally { this.resetLogoutInProgress() }
                .subscribeWithLog()
        }
    }

    private fun finishNonMainActivities() {
        appActivityManager.getActivities().forEach { activity ->
            val instance = activity.get()
            // A reference whose activity was collected gives null, which passes this check, and
            // instance?.finish then does nothing.
            if (instance !is MainActivity && instance !is DialogActivity && instance !is SplashActivity) {
                Logger.d("finishing activity on external logout: ${instance?.javaClass?.simpleName}")
                instance?.finish()
            }
        }
    }
}
