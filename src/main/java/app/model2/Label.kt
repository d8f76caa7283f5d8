/*
 * Label text with a position and an optional target time.
 */
package app.model2

import org.threeten.bp.ZonedDateTime

class Label(
    val title: String,
    val position: Int,
    val target: ZonedDateTime?,
) {
}
