/*
 * Holds a subscriber's account, contact, payment and status data, with EMPTY placeholders for both
 * the outer and the nested status type. The outer EMPTY builds on SubscriberStatus.empty, and the
 * empty getters return the same shared instances.
 */
package app.model

import app.payment.PaymentProvider
import org.threeten.bp.ZonedDateTime

data class SubscriberDetail(
    val id: Int,
    val loginUri: String,
    val email: String,
    val phone: String,
    val cardLastDigits: String,
    val crmPaymentSystem: PaymentProvider,
    val isTester: Boolean,
    val status: SubscriberStatus,
    val adBreakFree: Boolean,
    val aboActiveTill: ZonedDateTime? = null
) {

    data class SubscriberStatus(
        val missingAgreements: Boolean,
        val suspended: Boolean,
        val packetsNames: List<String>?
    ) {
        companion object {
            val EMPTY = SubscriberStatus(
                false,
                false,
                null,
            )
            val empty get() = EMPTY
        }
    }

    companion object {

        /**
         * Placeholder with id -123 and a marker loginUri; data-class equality compares every
         * field, so comparing against EMPTY tells it apart from a real record.
         */
        val EMPTY = SubscriberDetail(
            id = -123,
            loginUri = "EMPTY_USER!@#",
            "",
            "",
            "",
            PaymentProvider.NOT_SET,
            false,
            SubscriberStatus.empty,
            false,
            null
        )

        val empty get() = EMPTY
    }
}
