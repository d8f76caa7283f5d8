package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pl.draribex.mobile.data.source.ixdador.db.model.BookmarkEntity
import tj.u_2
import ze.b_2
import ze.m_2
import ze.s_2

@Dao
interface BookmarkDao {

    /**
     * Empties the whole bookmark table, including watched rows, then inserts the list. REPLACE
     * resolves duplicate keys within the list.
     */
    fun replaceAllSync(entityList: MutableList<BookmarkEntity>){
        deleteAllSync()
        insertAllSync(entityList)
    }


    fun delete(id : Int, type : BookmarkEntity.Type): b_2

    /**
     * Rows with a was_watched_at value are kept. Use deleteAllSync to empty the table.
     */
    @Query("DELETE FROM bookmark WHERE was_watched_at IS NULL")
    fun deleteAll(): b_2

    /**
     * REPLACE: a bookmark whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BookmarkEntity): b_2

    @Query("SELECT * FROM bookmark WHERE type = :type")
    fun trackBookmarks(type : BookmarkEntity.Type): m_2<MutableList<BookmarkEntity>>

    @Transaction
    @Query("SELECT * FROM bookmark WHERE id = :id AND type = :type")
    fun trackHasBookmark(id : Int, type : BookmarkEntity.Type): m_2<Boolean>

    @Transaction
    @Query("SELECT was_watched_at FROM bookmark WHERE id = :id and type = :type")
    fun getWatchedAt(id : Int, type : BookmarkEntity.Type = BookmarkEntity.Type.WATCHED): s_2<u_2>

    @Transaction
    @Query("SELECT resume_time FROM bookmark WHERE id = :id and type = :type")
    fun getPlayTime(id : Int, type : BookmarkEntity.Type= BookmarkEntity.Type.WATCHED): s_2<Int>

    @Query("DELETE FROM bookmark")
    fun deleteAllSync()


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(entities: MutableList<BookmarkEntity>)
}
