/*
 * Picks the cheapest payment offer that is active at the current server time.
 */
package app.payment

import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import unnamed.isInRange

fun findNearestSchedule(paymentSchedules: List<PaymentOffer>): PaymentOffer? {
    val now = ServerClock.getServerNow()
    return paymentSchedules
            .filter {
                // A missing since or till widens the window to minOfDay or maxOfDay.
                val since = it.since ?: minOfDay
                val till = it.till ?: maxOfDay
                now.isInRange(since, till)
            }
            .minByOrNull { it.price }
}
