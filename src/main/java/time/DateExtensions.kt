package time

import java.util.Date

/**
 * Seconds since the epoch.
 */
fun Date.toUnixTimestamp(): Long = time / 1000
