package conversions

import java.util.concurrent.TimeUnit

/**
 * Converts a player position in milliseconds to the whole seconds the analytics report (the unit
 * of the bookmark position).
 */
object PositionConverter {
    fun convert(positionMs: Long): Int = TimeUnit.MILLISECONDS.toSeconds(positionMs).toInt()
}
