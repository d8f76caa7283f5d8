/*
 * Read-only holder of availability flags plus optional time, count and payload values.
 */
package app.model2

import org.threeten.bp.ZonedDateTime

class ContentState(
    val available: Boolean,
    val visible: Boolean,
    val enabled: Boolean,
    val detail: ZonedDateTime?,
    val rank: Int?,
    val count: Int?,
    val duration: Int?,
    val payload: Any?,
) {
}
