/*
 * A program with optional start and end times, visibility and payment offers. isActive equals
 * isScheduled unless it is overridden.
 */
package playback

import app.payment.PaymentOffer
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import unnamed.isInRange

interface ProgramInfo {

    val isActive: Boolean
        get() = isScheduled

    val endTime: ZonedDateTime?

    val isVisible: Boolean

    val id: Int

    val sections: List<PaymentOffer>

    val startTime: ZonedDateTime?

    // Missing bounds fall back to the start or end of the day
    val isScheduled: Boolean
        get() = if (startTime == null && endTime == null) {
            false
        } else {
            // Uses server time, not the device clock.
            val now = ServerClock.getServerNow()
            // With start null and end 18:00, the check runs from the day's start to 18:00.
            val start = startTime ?: minOfDay
            val end = endTime ?: maxOfDay
            now.isInRange(start, end)
        }
}
