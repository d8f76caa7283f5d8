package app.model2

import tj.DateTime2

/**
 * Not a data class, so two equal-looking states still differ by reference.
 */
class ContentState(
    val available: Boolean,
    val visible: Boolean,
    val enabled: Boolean,
    val detail: DateTime2?,
    val rank: Int?,
    val count: Int?,
    val duration: Int?,
    val payload: Any?,
) {
}
