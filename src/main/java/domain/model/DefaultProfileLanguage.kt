/*
 * Pairs a language type string with its value string.
 */
package domain.model

data class DefaultProfileLanguage(
    val type: String,
    val value: String
)
