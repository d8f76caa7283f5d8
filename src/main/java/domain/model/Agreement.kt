/*
 * Holds an agreement's text, obligatory and checked flags, and its type.
 */
package domain.model

data class Agreement(
    val id: Int,
    val content: String,
    val obligatory: Boolean,
    val check: Boolean,
    val agreementType: AgreementType
)
