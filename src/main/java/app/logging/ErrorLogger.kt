/*
 * Sends errors to Crashlytics wrapped in Completables. Each report runs when subscribed, attaches
 * either custom keys or a log message, and records the throwable. It then completes, or signals an
 * error if any Crashlytics call throws.
 */
package app.logging

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.reporting.ErrorReporter

class ErrorLogger : ErrorReporter {
    /**
     * The Crashlytics instance is fetched only the first time a report runs, not when the logger
     * is built.
     */
    private val logger = lazy { FirebaseCrashlytics.getInstance() }

    override fun reportWithKeys(map: Map<String, String>, throwable: Throwable): Completable {
        return Completable.create { emitter -> logMap(map, throwable, emitter) }
    }

    override fun reportWithMessage(message: String, throwable: Throwable): Completable {
        return Completable.create { emitter -> logMessage(message, throwable, emitter) }
    }

    private fun logMap(map: Map<String, String>, throwable: Throwable, emitter: CompletableEmitter) {
        try {
            // Keys are set before the exception is recorded so that they accompany this report.
            logger.value.setCustomKeys(map.toBundle())
            logger.value.recordException(throwable)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    private fun logMessage(message: String, throwable: Throwable, emitter: CompletableEmitter) {
        try {
            logger.value.log(message)
            logger.value.recordException(throwable)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Copies every entry, as a string key and value, into a Crashlytics key-value set.
     */
    fun Map<String, String>.toBundle(): CustomKeysAndValues {
        var builder = CustomKeysAndValues.Builder()
        entries.forEach {
            builder = builder.putString(it.key, it.value)
        }
        return builder.build()
    }
}
