package pl.draribex.mobile.app.di

import app.error.ErrorHandler
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import pl.TrackNetworkStateUseCase
import pl.draribex.mobile.device.TimberLogger
import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.tv.managers.BookmarksRefreshManager
import pl.draribex.mobile.tv.managers.ExternalLogoutManager
import pl.draribex.mobile.tv.managers.HttpSessionManager
import pl.draribex.mobile.tv.ui.activitymanager.ActivityTracker
import pl.draribex.mobile.tv.ui.activitymanager.ActivityTrackerImpl
import session.SessionManager

/**
 * The app-wide objects: logging, network state, the activity tracker and the managers that keep the
 * HTTP session and bookmarks up to date. The trackers and managers are singles, each created once
 * for the life of the process.
 */
val appModule = module {
    single<DevLogger> { TimberLogger() }
    factory { TrackNetworkStateUseCase(get()) }
    single<ActivityTracker> { ActivityTrackerImpl(androidApplication()) }
    // The handler that the HTTP session and the repositories call when the server ends the session.
    single<ErrorHandler> { ExternalLogoutManager(get()) }
    single { HttpSessionManager(get(), get(), get(), get(), get()) }
    single { BookmarksRefreshManager(get(), get(), get(), get()) }
    single { SessionManager(get()) }
}
