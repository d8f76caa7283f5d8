/*
 * A Logger set to NONE whose write also discards anything, so nothing is output.
 */
package app.log

class NullLogger : Logger(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) {
        // NOOP
    }
}
