/*
 * Pairs a numeric item id with its playback content type.
 */
package app.model

import playback.Content2

data class Item(
    val id: Int,
    val type: Content2.ContentType
)
