package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pl.draribex.mobile.data.source.ixdador.db.model.NotificationEntity
import ze.b_2
import ze.m_2

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification")
    fun getAll(): m_2<MutableList<NotificationEntity>>

    /**
     * REPLACE: a notification whose key already exists overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: NotificationEntity): b_2

    @Query("SELECT COUNT(*) FROM notification")
    fun trackCount(): m_2<Int>

    /**
     * Deleting an id that is not present removes nothing.
     */
    @Query("DELETE FROM notification WHERE id = :id")
    fun delete(id : Int): b_2
}
