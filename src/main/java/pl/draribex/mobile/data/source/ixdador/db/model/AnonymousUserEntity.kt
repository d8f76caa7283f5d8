/*
 * Room row in anonymoususer. An id of 0 lets Room assign the key on insert.
 */
package pl.draribex.mobile.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "anonymoususer"
)
data class AnonymousUserEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val uuid: String,
    val edgeUid: String? = null
)
