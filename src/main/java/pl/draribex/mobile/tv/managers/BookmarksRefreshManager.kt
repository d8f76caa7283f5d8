/*
 * Runs the bookmark update whenever the app is in the foreground, the user is signed in and the
 * network is available, and checks again each time any of those three states changes. Foreground
 * changes reach a subject through the activity tracker's listener, while sign-in and network state
 * come from their use cases. The three streams are combined and handled on the main thread.
 */
package pl.draribex.mobile.tv.managers

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import pl.TrackNetworkStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.mobile.subscribeWithLog
import pl.draribex.mobile.tv.ui.activitymanager.ActivityTracker

/**
 * Refreshes bookmarks based on app foreground/online state
 */
class BookmarksRefreshManager internal constructor(
    appActivityManager: ActivityTracker,
    trackSignInStatusUseCase: TrackLoginStateUseCase,
    trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val updateBookmarksUseCase: UpdateBookmarksUseCase
) {
    init {
        Logger.d("BookmarksRefreshManager init")

        // Nothing gets through combineLatest until this subject gets its first value from the
        // listener added at the end of init, because combineLatest waits for an item from every
        // source.
        val foregroundSubject = BehaviorSubject.create<Boolean>()
        Observables.combineLatest(
            foregroundSubject,
            trackSignInStatusUseCase.trackOnlineState(),
            trackNetworkStateUseCase.observeNetworkState()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { (isForeground, isSignedIn, isNetworkAvailable) ->
                val canRefreshBookmarks = isForeground && isSignedIn && isNetworkAvailable
                Logger.d("canRefreshBookmarks=$canRefreshBookmarks (foreground=$isForeground, signedIn=$isSignedIn, online=$isNetworkAvailable)")
                // Each emission with all three flags true starts a new update, and
                // flatMapCompletable lets earlier updates keep running. For example,
                // foreground=true, signedIn=true, online=false gives an empty completable and
                // sends no request.
                if (canRefreshBookmarks) updateBookmarksUseCase() else Completable.complete()
            }
            .subscribeWithLog()

        appActivityManager.addForegroundListener { isForeground -> foregroundSubject.onNext(isForeground) }
    }
}
