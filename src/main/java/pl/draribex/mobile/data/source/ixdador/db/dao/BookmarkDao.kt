/*
 * Room DAO for the bookmark table. It offers reactive reads that re-emit on table changes,
 * Completable writes, and synchronous bulk methods that run on the caller's thread. Rows are
 * addressed by id together with type.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pl.draribex.mobile.data.source.ixdador.db.model.BookmarkEntity
import org.threeten.bp.ZonedDateTime
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface BookmarkDao {

    /**
     * Deletes every row and inserts the list inside one transaction, so a failed insert rolls back
     * the delete.
     */
    @Transaction
    fun replaceAllSync(entityList: MutableList<BookmarkEntity>){
        deleteAllSync()
        insertAllSync(entityList)
    }


    @Query("DELETE FROM bookmark WHERE id = :id AND type = :type")
    fun delete(id : Int, type : BookmarkEntity.Type): Completable

    /**
     * Unlike deleteAllSync, this removes only rows whose was_watched_at is null and keeps the
     * rest.
     */
    @Query("DELETE FROM bookmark WHERE was_watched_at IS NULL")
    fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BookmarkEntity): Completable

    /**
     * Emits the current list for the type on subscribe and again whenever the bookmark table
     * changes.
     */
    @Query("SELECT * FROM bookmark WHERE type = :type")
    fun trackBookmarks(type : BookmarkEntity.Type): Observable<MutableList<BookmarkEntity>>

    @Transaction
    @Query("SELECT * FROM bookmark WHERE id = :id AND type = :type")
    fun trackHasBookmark(id : Int, type : BookmarkEntity.Type): Observable<Boolean>

    /**
     * type defaults to WATCHED here and in getPlayTime. The Single fails instead of emitting when
     * no row matches.
     */
    @Transaction
    @Query("SELECT was_watched_at FROM bookmark WHERE id = :id and type = :type")
    fun getWatchedAt(id : Int, type : BookmarkEntity.Type = BookmarkEntity.Type.WATCHED): Single<ZonedDateTime>

    @Transaction
    @Query("SELECT resume_time FROM bookmark WHERE id = :id and type = :type")
    fun getPlayTime(id : Int, type : BookmarkEntity.Type= BookmarkEntity.Type.WATCHED): Single<Int>

    @Query("DELETE FROM bookmark")
    fun deleteAllSync()


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(entities: MutableList<BookmarkEntity>)
}
