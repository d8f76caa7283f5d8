package pl.draribex.mobile.app.di

import app.auth.AuthTokenRepository
import app.error.ErrorHandler
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pl.TrackNetworkStateUseCase
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.mobile.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.mobile.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.mobile.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.mobile.data.source.ixdador.db.dao.TenantDao
import pl.draribex.mobile.data.source.style.StyleStore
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
    // The local stores the repositories share: the Room database and the preference-backed DAOs
    // keep their state in memory, so each is built once.
    single { IxdaDorDatabase.getInstance(androidContext())!! }
    single { TenantDao(androidContext()) }
    single { BadgeInfoDao(androidContext()) }
    single { ServerTimeDao() }
    single { CurrentProfileDao(androidContext()) }
    single { LanguageDao(androidContext()) }
    single { StyleStore(androidContext()) }
    single { AuthTokenRepository(androidContext()) }
}
