/*
 * Room row in notificationtable for one received notification. The id is not generated, so each
 * caller-supplied id names one row.
 */
package pl.draribex.mobile.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notificationtable")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val title: String,
    val body: String,
    val iconUrl: String,
    val isExpandable: Boolean,
    val expandedImageUrl: String,
    val clickAction: String,
    val receivedAt: Long
)
