/*
 * A Timber tree that never prints: isLoggable only records the tag Timber resolves and then
 * refuses the log, so Timber's own formatting path stops there. Each error entry point goes
 * through logWithLevel, which calls super.e only to get that tag stored. It then forwards the text
 * and throwable to the Crashlytics helpers. The stored tag is shared across calls, and
 * logWithLevel reads it right after super.e sets it.
 */
package logging.crash

import android.util.Log
import timber.log.Timber

/**
 * Forwards error-level log messages to the crash reporting helpers, attaching the tag captured in
 * [isLoggable].
 */
class CrashlyticsTimberTree : Timber.Tree() {

    // Last tag passed to isLoggable; not thread-safe.
    private var tag: String? = null

    override fun e(message: String?, vararg args: Any?) = log(Log.ERROR, message, *args)

    override fun e(t: Throwable?) = logThrowable(Log.ERROR, t)

    override fun e(t: Throwable?, message: String?, vararg args: Any?) =
        logWithLevel(Log.ERROR, t, message, *args)

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        this.tag = tag
        return false
    }

    // Should never get called because isLoggable always returns false.
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logToCrashlytics(
            title = "CrashlyticsTimberTree.log() should never get called!",
        )
    }

    override fun log(priority: Int, message: String?, vararg args: Any?) {
        logWithLevel(priority, t = null, message, *args)
    }

    fun formatLogMessage(message: String?, vararg args: Any?): String? {
        if (message == null || args.isEmpty()) {
            return message
        }
        // A bad pattern is itself recorded and replaced by a fallback: "id=%d" with args ["x"]
        // yields "id=%d, args=[x]".
        return runCatching { String.format(message, *args) }
            .onFailure {
                it.recordException(
                    prefix = "Exception while formatting error log",
                    message = "message=$message args=${args.contentToString()}",
                    detail = tag,
                )
            }
            .map { formattedMessage -> formattedMessage }
            .getOrElse { "$message, args=${args.contentToString()}" }
    }

    fun logThrowable(priority: Int, t: Throwable?) = logWithLevel(priority, t, null)

    fun logWithLevel(
        priority: Int,
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        // Lets the parent tree resolve the tag, which isLoggable stores.
        super.e(t, message, *args)
        // Helper messages are logged with the CrashlyticsHelper tag, so skipping that tag stops
        // them from being reported twice. report = false keeps forwarded calls from logging back
        // into Timber.
        if (priority >= Log.ERROR && tag != "CrashlyticsHelper") {
            val finalMessage = formatLogMessage(message, *args)
            if (t != null) {
                t.recordException(
                    prefix = finalMessage,
                    detail = tag,
                    report = false,
                )
            } else {
                logToCrashlytics(
                    title = finalMessage ?: "",
                    detail = tag,
                    report = false,
                )
            }
        }
    }
}
