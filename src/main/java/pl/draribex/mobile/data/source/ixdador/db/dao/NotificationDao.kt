/*
 * Room DAO for the notification table. getAll and trackCount re-emit whenever the table changes,
 * insert replaces a row with the same primary key, and delete removes a row by id.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pl.draribex.mobile.data.source.ixdador.db.model.NotificationEntity
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification")
    fun getAll(): Observable<MutableList<NotificationEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: NotificationEntity): Completable

    @Query("SELECT COUNT(*) FROM notification")
    fun trackCount(): Observable<Int>

    @Query("DELETE FROM notification WHERE id = :id")
    fun delete(id : Int): Completable
}
