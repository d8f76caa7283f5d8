/*
 * Immutable value of four strings, constructible only inside this module.
 */
package app.model

data class AdditionalUrls internal constructor(
    val help: String,
    val profile: String,
    val loginOnTv: String,
    val abo: String
)
