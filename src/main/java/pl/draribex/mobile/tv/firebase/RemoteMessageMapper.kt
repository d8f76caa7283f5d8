package pl.draribex.mobile.tv.firebase

import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import app.model.Notification

/**
 * Missing fields become empty strings, never null; icon, image and expandable have no source here
 * and stay empty or false.
 */
fun RemoteMessage.Notification.notificationToDomain(): Notification {
    Logger.d("toDomain() $this")
    return Notification(
        title = title ?: "",
        content = body ?: "",
        actionLink = clickAction ?: "",
        systemIcon = "",
        expandable = false,
        imageUrl = "",
        receiveMillis = System.currentTimeMillis()
    )
}

/**
 * receiveMillis is the time of mapping, not of sending. expandable is true only for "true" in any
 * letter case; anything else or absent gives false.
 */
fun RemoteMessage.dataToDomain(): Notification {
    Logger.d("dataToDomain() $this")
    return Notification(
        title = data["title"] ?: "",
        content = data["body"] ?: "",
        actionLink = data["click_action"] ?: "",
        systemIcon = data["iconUrl"] ?: "",
        expandable = data["expandable"]?.toBoolean() ?: false,
        imageUrl = data["expandedImageUrl"] ?: "",
        receiveMillis = System.currentTimeMillis()
    )
}
