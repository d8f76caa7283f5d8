/*
 * Subscribes to a report Completable. On completion it logs a debug line with the given message,
 * and on failure it logs the Throwable, both under the tag CrashlyticsUtil.
 */
package pl.draribex.mobile.domain.analytics.crashlytics

import pl.draribex.mobile.domain.DevLogger
import io.reactivex.Completable

/**
 * Only delegates to subscribeWithLogging.
 */
fun Completable.logToCrashlytics(devLogger: DevLogger, message: String) {
    this.subscribeWithLogging(devLogger, message)
}

fun Completable.subscribeWithLogging(devLogger: DevLogger, message: String) {
    // subscribe with a completion action and an error consumer
    this.subscribe(
        { logSentToServer(devLogger, message) },
        { throwable -> devLogger.error("CrashlyticsUtil", throwable) }
    )
}

private fun logSentToServer(devLogger: DevLogger, message: String) {
    devLogger.debug("CrashlyticsUtil", "log sent to server - $message")
}
