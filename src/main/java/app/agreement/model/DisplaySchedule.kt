/*
 * An optionally bounded display window; its type string is checked by exact, case-sensitive
 * matches against three fixed values.
 */
package app.agreement.model

import org.threeten.bp.ZonedDateTime

data class DisplaySchedule(
    val since: ZonedDateTime?,
    val till: ZonedDateTime?,
    val type: String
) {
    fun isLastBell(): Boolean = type == "LAST_BELL"

    fun isPremiere(): Boolean = type == "PREMIERE"

    fun isSoon(): Boolean = type == "SOON"

    companion object
}
