/*
 * Sets up process-wide services when the application starts: an RxJava fallback error handler,
 * Timber logging into Crashlytics, the Crashlytics user identity taken from the device id, the
 * session, and then the subclass's dependencies. Its three injected properties are resolved lazily
 * on first access, so Koin must already be running before onCreate reads them. It also watches
 * system locale changes and restarts the process when the app language follows them.
 */
package pl.draribex.mobile.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.processphoenix.ProcessPhoenix
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.language.ChangeLanguageUseCase
import logging.crash.CrashlyticsTimberTree
import logging.crash.recordException
import org.koin.android.ext.android.inject
import repository.DeviceInfoRepo
import session.SessionManager
import timber.log.Timber

abstract class BaseApplication : Application() {

    val languageRepository: ChangeLanguageUseCase by inject()
    val deviceIdProvider: DeviceInfoRepo by inject()
    val sessionManager: SessionManager by inject()

    @SuppressLint("LogNotTimber")
    override fun onCreate() {
        super.onCreate()

        // Handles errors RxJava could not deliver to any subscriber. UndeliverableException is
        // dropped, and every other throwable is recorded with its class name as detail.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                // Undeliverable exceptions are ignored
                return@setErrorHandler
            }
            throwable.recordException(
                "Not handled RxJava exception, cause=${throwable.cause?.message}",
                detail = throwable::class.java.simpleName
            )
        }

        // Timber is planted first, so messages logged from this point on reach the Crashlytics
        // tree.
        initTimber()
        initUserIdentity()
        startSession()
        initDependencies()
    }

    fun initUserIdentity() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val deviceId = deviceIdProvider.getAndroidId()
        crashlytics.setCustomKey("duid", deviceId)
        crashlytics.setUserId(deviceId)
    }

    fun initTimber() {
        Timber.d("initTimber")
        Timber.plant(CrashlyticsTimberTree())
    }

    abstract fun initDependencies()

    fun startSession() {
        sessionManager.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // On API 24 and later the first entry of the locale list is used, while older versions
        // read the single locale. Either way a missing locale gives an empty string.
        val systemLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (newConfig.locales != null) newConfig.locales.get(0).language else ""
        } else {
            newConfig.locale?.language.orEmpty()
        }

        Timber.d("System language has been changed:  $systemLanguage")

        // When the use case emits true, the app language has changed and ProcessPhoenix restarts
        // the process so it reloads in that language. False does nothing, and errors are only
        // logged.
        languageRepository.changeLanguageAsync(systemLanguage, false).subscribe(
            {
                if (it) {
                    Timber.d("Change of system language caused change of app language")
                    ProcessPhoenix.triggerRebirth(this)
                }
            },
            {
                Timber.e(it)
            }
        )
    }
}
