package payment

import app.payment.PaymentOffer
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

/**
 * The offer that applies now at server time: the first active one whose since/till window holds
 * the present (a missing bound leaves that side open), or null when none does.
 */
fun List<PaymentOffer>.selectSchedule(): PaymentOffer? {
    val now = ServerClock.getServerNow()
    return firstOrNull { offer ->
        offer.active &&
            (offer.since == null || !offer.since.isAfter(now)) &&
            (offer.till == null || offer.till.isAfter(now))
    }
}
