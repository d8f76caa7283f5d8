package pl.draribex.mobile.tv.utils

import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import tj.e_2
import tj.u_2

object ProgressCalculator {
    fun calculateProgressPercent(start: u_2, end: u_2, now: u_2 = ServerClock.getServerNow(), scale: Int = 100): Int {
        // The ratio is scaled before toInt(), which truncates toward zero.
        return (e_2.b(start, now).r().toDouble() /
                e_2.b(start, end).r() * scale).toInt()
    }

    fun isNowWithin(start: u_2?, end: u_2?): Boolean {
        // Both ends are inclusive, and a missing start or end always gives false.
        return when {
            start == null || end == null -> false
            ServerClock.getServerNow() in start..end -> true
            else -> false
        }
    }
}
