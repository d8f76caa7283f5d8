package adlog

/**
 * Thrown by no one: passed with ad log messages to the crash reporter so each carries a stack
 * trace.
 */
class AdLogException : Exception()
