/*
 * Holds one notification's text, click action and images; receivedAt and id default to zero.
 */
package app.model

data class Notification(
    val title: String,
    val body: String,
    val clickAction: String,
    val iconUrl: String,
    val isExpandable: Boolean,
    val expandedImageUrl: String,
    val receivedAt: Long = 0,
    val id: Int = 0
)
