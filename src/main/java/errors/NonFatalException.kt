package errors

/**
 * An error that is reported (Crashlytics, the dev log) while the app carries on.
 */
class NonFatalException(message: String? = null) : Exception(message)
