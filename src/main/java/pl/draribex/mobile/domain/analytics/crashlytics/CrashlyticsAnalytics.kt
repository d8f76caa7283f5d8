/*
 * Sends key-value maps or messages, each with a throwable, to the injected ErrorReporter. Every
 * report runs on the RxJava io scheduler and is subscribed at once through logToCrashlytics, so
 * callers return without waiting. Success and failure are written to DevLogger.
 */
package pl.draribex.mobile.domain.analytics.crashlytics

import app.reporting.ErrorReporter
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.mobile.domain.DevLogger

internal object CrashlyticsAnalytics : KoinComponent {

    private val crashlyticsRepo: ErrorReporter by inject()
    private val devLogger: DevLogger by inject()

    fun logMap(map: Map<String, String>, throwable: Throwable) {
        // An empty map sends nothing and logs nothing.
        if (map.isEmpty()) {
            return
        }

        // subscribe on the io scheduler
        crashlyticsRepo
            .reportWithKeys(map, throwable)
            .subscribeOn(Schedulers.io())
            .logToCrashlytics(devLogger, map.toString())
    }

    /**
     * Unlike logMap, this has no guard, so even an empty message is reported.
     */
    fun logMessage(message: String, throwable: Throwable) {
        // subscribe on the io scheduler
        crashlyticsRepo
            .reportWithMessage(message, throwable)
            .subscribeOn(Schedulers.io())
            .logToCrashlytics(devLogger, message)
    }
}
