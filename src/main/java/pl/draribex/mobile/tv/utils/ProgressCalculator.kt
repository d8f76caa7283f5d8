/*
 * Measures time against the server clock: how far now is through a start–end span, and whether now
 * lies inside one.
 */
package pl.draribex.mobile.tv.utils

import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

object ProgressCalculator {
    /**
     * If start is 10:00, end is 11:00 and now is 10:15, the result is 25. The value is not
     * clamped, so it is negative before start and over scale after end. A zero-length span divides
     * by 0.0, which gives NaN (0 after toInt) or infinity (Int.MAX_VALUE or MIN_VALUE).
     */
    fun calculateProgressPercent(start: ZonedDateTime, end: ZonedDateTime, now: ZonedDateTime = ServerClock.getServerNow(), scale: Int = 100): Int {
        return (Duration.between(start, now).toMillis().toDouble() /
                Duration.between(start, end).toMillis() * scale).toInt()
    }

    fun isNowWithin(start: ZonedDateTime?, end: ZonedDateTime?): Boolean {
        return when {
            start == null || end == null -> false
            // The range includes both ends, so a time exactly at start or at end counts as within.
            ServerClock.getServerNow() in start..end -> true
            else -> false
        }
    }
}
