/*
 * Immutable agreement version with content, a value flag, description, start time and its
 * agreement.
 */
package app.payment

import org.threeten.bp.ZonedDateTime

data class AgreementVersion(
    val id: Int,
    val content: String,
    val value: Boolean,
    val description: String,
    val since: ZonedDateTime,
    val agreement: Agreement
)
