package app.payment

import time.DateTime2

/**
 * Plain class, not a data class: equality is by reference.
 */
class PaymentOffer(
        val id: Long,
        val since: DateTime2?,
        val till: DateTime2?,
        val createdAt: Long,
        val type: String,
        val active: Boolean,
        val price: Int,
        val agreementVersion: List<AgreementVersion>,
        val label: String?,
        val prices: List<Int>
)
