/*
 * Named promotion with a description and a since/till ZonedDateTime span.
 */
package app.model

import org.threeten.bp.ZonedDateTime

data class Promotion internal constructor(
    val name: String, val description: String,
    val since: ZonedDateTime, val till: ZonedDateTime
)
