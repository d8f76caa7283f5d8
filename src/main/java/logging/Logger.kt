/*
 * Gives Java and Kotlin callers several names for the same Timber levels. Every d, debug and
 * log(String) variant logs at debug, i logs at info, and w, warn and warning log at warn. Every
 * variant that takes only a Throwable logs at error.
 */
package logging

import timber.log.Timber

/**
 * The app's static log calls, handed on to Timber (whose trees the app plants as it starts).
 */
object Logger {
    @JvmStatic fun d(message: String) = Timber.d(message)
    /**
     * Timber.tag applies only to the next log call, so the tag is set immediately before logging.
     */
    @JvmStatic fun d(tag: String, message: String) = Timber.tag(tag).d(message)
    @JvmStatic fun debug(message: String) = Timber.d(message)
    @JvmStatic fun i(message: String) = Timber.i(message)
    @JvmStatic fun i(t: Throwable, message: String) = Timber.i(t, message)
    @JvmStatic fun w(message: String) = Timber.w(message)
    @JvmStatic fun warn(message: String) = Timber.w(message)
    @JvmStatic fun warn(tag: String, message: String) = Timber.tag(tag).w(message)
    @JvmStatic fun warning(message: String) = Timber.w(message)
    @JvmStatic fun e(t: Throwable) = Timber.e(t)
    @JvmStatic fun error(t: Throwable) = Timber.e(t)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun logError(t: Throwable) = Timber.e(t)
    @JvmStatic fun logException(t: Throwable) = Timber.e(t)
    @JvmStatic fun log(message: String) = Timber.d(message)
    /**
     * Unlike log(String), a Throwable is logged at error level.
     */
    @JvmStatic fun log(t: Throwable) = Timber.e(t)
    @JvmStatic fun log(tag: String, message: String) = Timber.tag(tag).d(message)

    /** The same calls under one tag. */
    @JvmStatic fun tag(tag: String) = Tagged(tag)

    /**
     * Keeps the tag and re-applies it on every call, because a Timber tag lasts for a single call.
     */
    class Tagged(private val tag: String) {
        fun log(message: String) = Timber.tag(tag).d(message)
        fun debug(message: String) = Timber.tag(tag).d(message)
        fun verbose(message: String) = Timber.tag(tag).v(message)
        fun info(message: String) = Timber.tag(tag).i(message)
        fun warning(message: String) = Timber.tag(tag).w(message)
        fun error(t: Throwable) = Timber.tag(tag).e(t)
    }
}
