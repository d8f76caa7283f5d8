/*
 * A product offer: optional validity window, position, enabled flag, label, prices and the
 * agreement versions attached to it.
 */
package app.agreement.model

import org.threeten.bp.ZonedDateTime

class ProductOffer(
    val id: Long,
    val since: ZonedDateTime?,
    val till: ZonedDateTime?,
    val timestamp: Long,
    val type: String,
    val enabled: Boolean,
    val position: Int,
    val agreementVersion: List<AgreementVersion>,
    val label: String?,
    val prices: List<Int>
)
