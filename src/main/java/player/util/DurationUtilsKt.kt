package player.util

import kotlin.math.abs

/**
 * Converts timestamp from milliseconds to seconds.
 *
 * @return Timestamp in seconds.
 */

internal fun Long.toSeconds() = this / 1000

/**
 * Formats duration given in seconds into string.
 *
 * @return Time in 00:00 or 00:00:00 format, depending on how long duration is.
 */
internal fun Long.formatDuration(): String {
    // Each part is made positive and the sign is added once. For example, -75 gives "-01:15" and
    // 3725 gives "1:02:05".
    val seconds = abs(this % 60)
    val minutes = abs((this / 60) % 60)
    val hours = abs(this / 3600)

    val sign = if (this < 0) "-" else ""
    return if (hours > 0) {
        sign + String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        sign + String.format("%02d:%02d", minutes, seconds)
    }
}
