package app.model2

import tj.DateTime2

/**
 * A plain class with no equals override, so instances compare by identity.
 */
class Label(
    val title: String,
    val position: Int,
    val target: DateTime2?,
) {
}
