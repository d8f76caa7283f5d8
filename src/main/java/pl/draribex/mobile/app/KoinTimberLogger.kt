/*
 * Forwards Koin's log messages to Timber under the "[Koin]" tag, mapping each Koin level to the
 * matching Android log priority and NONE to debug.
 */
package pl.draribex.mobile.app

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import timber.log.Timber

class KoinTimberLogger(
    level: Level
) : Logger(level) {

    override fun display(level: Level, msg: String) {
        val mappedLevel = when (level) {
            Level.DEBUG -> Log.DEBUG
            Level.INFO -> Log.INFO
            Level.WARNING -> Log.WARN
            Level.ERROR -> Log.ERROR
            Level.NONE -> Log.DEBUG
        }
        Timber.tag("[Koin]").log(mappedLevel, msg)
    }
}
