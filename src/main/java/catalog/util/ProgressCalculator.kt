/*
 * Computes the elapsed share of a time span as an integer percentage.
 */
package catalog.util

import locale.LocaleProvider
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

object ProgressCalculator {

    fun progressPercent(
        start: ZonedDateTime,
        end: ZonedDateTime,
        now: ZonedDateTime = LocaleProvider.now(),
        multiplier: Int = 100,
    ): Int {
        val total = Duration.between(start, end).toMillis()
        val elapsed = Duration.between(start, now).toMillis()

        // Truncated and unclamped: 10:00 to 12:00 at 10:30 gives 25; before start is negative,
        // past end exceeds 100.
        return ((elapsed.toDouble() / total) * multiplier).toInt()
    }
}
