/*
 * Inclusive check: a time equal to start or end counts as in range.
 */
package unnamed

import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.isInRange(start: ZonedDateTime, end: ZonedDateTime) :Boolean {
    return !(this.isBefore(start) || this.isAfter(end))
}
