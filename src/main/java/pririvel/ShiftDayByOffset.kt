package pririvel

import tj.u_2

/**
 * Used as forwardShift for the seven days after today.
 */
object ShiftDayByOffset : (u_2, Int) -> u_2 {
    override fun invoke(anchor: u_2, days: Int): u_2 = anchor.t0(days)
}
