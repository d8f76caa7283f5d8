/*
 * Maps the two shapes of a Firebase message to the app's Notification model. Every absent field
 * becomes an empty string, and receivedAt is stamped with the time of mapping.
 */
package pl.draribex.mobile.tv.firebase

import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import app.model.Notification

fun RemoteMessage.Notification.notificationToDomain(): Notification {
    Logger.d("toDomain() $this")
    return Notification(
        title = title ?: "",
        body = body ?: "",
        clickAction = clickAction ?: "",
        iconUrl = "",
        isExpandable = false,
        expandedImageUrl = "",
        receivedAt = System.currentTimeMillis()
    )
}

/**
 * Reads fixed data keys. For example, expandable "TRUE" gives true, while "yes" or a missing key
 * gives false.
 */
fun RemoteMessage.dataToDomain(): Notification {
    Logger.d("dataToDomain() $this")
    return Notification(
        title = data["title"] ?: "",
        body = data["body"] ?: "",
        clickAction = data["click_action"] ?: "",
        iconUrl = data["iconUrl"] ?: "",
        isExpandable = data["expandable"]?.toBoolean() ?: false,
        expandedImageUrl = data["expandedImageUrl"] ?: "",
        receivedAt = System.currentTimeMillis()
    )
}
