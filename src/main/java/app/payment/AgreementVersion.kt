package app.payment

import time.DateTime2

/**
 * Each version embeds its parent Agreement, compared by value in equals.
 */
data class AgreementVersion(
    val id: Int,
    val content: String,
    val value: Boolean,
    val description: String,
    val since: DateTime2,
    val agreement: Agreement
)
