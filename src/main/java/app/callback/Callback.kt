package app.callback

/**
 * A function called back once with no arguments.
 */
typealias Callback<T> = () -> T
