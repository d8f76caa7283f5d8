/*
 * Turns a caller's error or message into a Crashlytics non-fatal whose top stack frame points at
 * the code that called the logging helpers, not at the helpers themselves. recordException and
 * logToCrashlytics can first echo the text to Timber under the tag CrashlyticsHelper. They then
 * pass buildTaggedThrowable's result to Crashlytics, and recordException also attaches the
 * original throwable as its cause. Any exception raised along the way is swallowed by runCatching.
 */
package logging.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Builds a throwable whose stack trace starts at the first caller outside the logging classes,
 * optionally tagged with [prefix] and [detail].
 */
fun buildTaggedThrowable(
    prefix: String?,
    message: String?,
    detail: String?,
): Throwable {
    val exceptionMessage = buildString {
        if (prefix != null) append("$prefix\n")
        append("${message.orEmpty()}")
    }
    val throwable = RuntimeException(exceptionMessage)
    val stackTraceElements = throwable.stackTrace
    // Frame 0 is this function, so its file name matches every frame from this file, and dropping
    // those frames also removes recordException and logToCrashlytics. The code assumes at least
    // one frame survives the filters.
    val callerFileName = stackTraceElements[0].fileName
    val newStackTrace = stackTraceElements
        .filter { it.fileName != callerFileName }
        .filter { it.className != CrashlyticsTimberTree::class.qualifiedName }
        .filter { !it.className.contains(Timber::class.java.name) }
        .toMutableList()
    val callerStackTraceElement = newStackTrace[0]
    val callerFileWithLine = if (detail == null) {
        callerStackTraceElement.fileName
    } else {
        "${callerStackTraceElement.fileName}($detail)"
    }
    // For example, a null prefix with detail "net" turns the top frame's file into "Foo.kt(net)".
    // A prefix "Boom" instead pushes a frame with class "Boom" and the caller's file and line
    // above it. An empty prefix without detail leaves the trace untouched.
    if (prefix.isNullOrEmpty() && detail != null) {
        newStackTrace[0] = StackTraceElement(
            callerStackTraceElement.className,
            callerStackTraceElement.methodName,
            callerFileWithLine,
            callerStackTraceElement.lineNumber,
        )
    } else if (prefix.isNullOrEmpty().not()) {
        newStackTrace.add(
            0,
            StackTraceElement(
                prefix,
                "",
                callerFileWithLine,
                callerStackTraceElement.lineNumber,
            ),
        )
    }
    throwable.stackTrace = newStackTrace.toTypedArray()
    return throwable
}

fun Throwable.recordException(
    prefix: String? = null,
    message: String? = null,
    detail: String? = null,
    report: Boolean = true,
) {
    runCatching {
        if (report) {
            Timber.tag("CrashlyticsHelper").e(
                this,
                "reportToCrashlytics: " +
                    (if (prefix == null) "" else "$prefix\n") +
                    (if (detail == null) "" else "$detail\n") +
                    (if (message == null) "" else "$message\n"),
            )
        }
        // initCause keeps the caller's throwable as the cause of the reported tagged throwable.
        FirebaseCrashlytics.getInstance().recordException(buildTaggedThrowable(prefix, message, detail).initCause(this))
    }
}

fun logToCrashlytics(
    title: String,
    message: String? = null,
    detail: String? = null,
    report: Boolean = true,
) {
    runCatching {
        if (report) {
            Timber.tag("CrashlyticsHelper").e(
                "reportToCrashlytics: " +
                    "$title\n" +
                    (if (detail == null) "" else "$detail\n") +
                    (if (message == null) "" else "$message\n"),
            )
        }
        FirebaseCrashlytics.getInstance().recordException(buildTaggedThrowable(title, message, detail))
    }
}
