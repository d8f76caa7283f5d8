/*
 * Moves a date forward by the given number of days.
 */
package pririvel

import org.threeten.bp.ZonedDateTime

object ShiftDayByOffset : (ZonedDateTime, Int) -> ZonedDateTime {
    override fun invoke(anchor: ZonedDateTime, days: Int): ZonedDateTime = anchor.plusDays(days.toLong())
}
