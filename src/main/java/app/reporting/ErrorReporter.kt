package app.reporting

import io.reactivex.Completable

/**
 * Sends a caught error to the crash reporter, with either custom keys or a log message attached.
 */
interface ErrorReporter {

    fun reportWithKeys(map: Map<String, String>, throwable: Throwable): Completable

    fun reportWithMessage(message: String, throwable: Throwable): Completable
}
