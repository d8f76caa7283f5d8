/*
 * A dated version of an Agreement, carrying its content, description and boolean value.
 */
package app.agreement.model

import org.threeten.bp.ZonedDateTime

data class AgreementVersion(
    val id: Int,
    val content: String,
    val value: Boolean,
    val description: String,
    val since: ZonedDateTime,
    val agreement: Agreement
)
