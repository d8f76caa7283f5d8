/*
 * Filters messages against a mutable minimum level and passes those that clear it to the
 * subclass's write. logLazy builds the text only after the level check passes.
 */
package app.log

abstract class Logger(var level: LogLevel) {

    /**
     * With level INFO, INFO and ERROR pass but DEBUG does not.
     */
    fun isEnabled(lvl: LogLevel) = level <= lvl

    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    fun log(lvl: LogLevel, msg: String) {
        if (isEnabled(lvl)) {
            write(lvl, msg)
        }
    }

    fun error(msg: String) = log(LogLevel.ERROR, msg)

    fun info(msg: String) = log(LogLevel.INFO, msg)

    fun isLoggable(lvl: LogLevel) = level <= lvl

    abstract fun write(lvl: LogLevel, msg: String)

    inline fun logLazy(lvl: LogLevel, msg: () -> String) {
        if (isLoggable(lvl)) {
            log(lvl, msg())
        }
    }
}
