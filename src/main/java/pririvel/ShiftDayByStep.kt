package pririvel

import tj.u_2

/**
 * Used as backwardShift; its results are reversed before today is appended.
 */
object ShiftDayByStep: (u_2, Int) -> u_2 {
    override fun invoke(anchor:u_2, days:Int):u_2 = anchor.g0(days)
}
