package pl.draribex.mobile.domain.analytics.crashlytics

import pl.draribex.mobile.domain.DevLogger
import ze.b_2

/**
 * Same as subscribeWithLogging; message only labels the debug line on success.
 */
fun b_2.logToCrashlytics(devLogger: DevLogger, message: String) {
    this.subscribeWithLogging(devLogger, message)
}

/**
 * Errors go to devLogger instead of propagating to the caller.
 */
fun b_2.subscribeWithLogging(devLogger: DevLogger, message: String) {
    // subscribe with a completion action and an error consumer
    this.I(
        { logSentToServer(devLogger, message) },
        { throwable -> devLogger.error("CrashlyticsUtil", throwable) }
    )
}

private fun logSentToServer(devLogger: DevLogger, message: String) {
    devLogger.debug("CrashlyticsUtil", "log sent to server - $message")
}
