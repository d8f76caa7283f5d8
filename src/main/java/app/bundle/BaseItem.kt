/*
 * Abstract base for dated, payable catalog items that exposes its own fields through the
 * properties declared by Content2. Subclasses supply the abstract values. The overridden getters
 * hold no state and forward on every read, so Content2 consumers see whatever the subclass returns
 * at that moment. Payment dates, offers and advisors default to null or empty.
 */
package app.bundle

import app.model.Advisor
import app.payment.PaymentOffer
import org.threeten.bp.ZonedDateTime
import playback.Content2

abstract class BaseItem<T>: Content2() {

    abstract val since: ZonedDateTime

    abstract val till: ZonedDateTime

    abstract val serialTitle: String?

    open val payableSince: ZonedDateTime?
        get() = null

    open val payableTill: ZonedDateTime?
        get() = null

    open val paymentSchedules: List<PaymentOffer>
        get() = emptyList()

    abstract val loginRequired: Boolean

    abstract val titleImageUri: String?

    abstract val isAutoplay: Boolean

    abstract val duration: Int?

    abstract val artwork16x9Uri: String

    abstract val artwork1x1Uri: String

    open val advisorList: List<Advisor>
        get() = emptyList()

    // Read the same fields as Bundle does.
    override val window: ZonedDateTime?
        get() = since
    override val schedule: ZonedDateTime?
        get() = till
    override val subtitle: String?
        get() = artwork1x1Uri
    override val imageUrl: String?
        get() = serialTitle
    override val posterUrl2: String?
        get() = titleImageUri
    override val isBookmarked: Boolean
        get() = isAutoplay
    override val serialId: Int?
        get() = duration
    /**
     * These four are open, so a subclass that overrides one of them breaks its link to the payable
     * or login field it forwards.
     */
    open val startTime: ZonedDateTime?
        get() = payableSince
    open val endTime: ZonedDateTime?
        get() = payableTill
    open val sections: List<PaymentOffer>
        get() = paymentSchedules
    open val isVisible: Boolean
        get() = loginRequired
}
