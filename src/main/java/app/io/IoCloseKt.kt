/*
 * Closes a nullable Closeable, attaching a failure from close to an existing cause as suppressed
 * instead of replacing it.
 */
package app.io

import java.io.Closeable

public inline fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}
