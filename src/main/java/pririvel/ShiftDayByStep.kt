/*
 * Moves a date back by the given number of days.
 */
package pririvel

import org.threeten.bp.ZonedDateTime

object ShiftDayByStep: (ZonedDateTime, Int) -> ZonedDateTime {
    override fun invoke(anchor:ZonedDateTime, days:Int):ZonedDateTime = anchor.minusDays(days.toLong())
}
