/*
 * Room DAO for search_history, whose rows belong to a profile and carry a time. Callers read the
 * newest entries for a profile, and count or trim the oldest rows either across all profiles or
 * for one profile.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SearchHistoryEntity): Completable

    /**
     * Newest first: with limit 5 and eight stored rows for the profile, the five with the largest
     * time are returned.
     */
    @Query("SELECT * FROM search_history WHERE profileId = :profileId ORDER BY time DESC LIMIT :limit")
    fun getSearchHistoryList(profileId: Int, limit: Int): Single<MutableList<SearchHistoryEntity>>

    @Query("DELETE FROM search_history WHERE profileId = :profileId")
    fun clear(profileId: Int): Completable

    /**
     * Deletes the count rows with the smallest time across all profiles; the overload below limits
     * this to one profile. A count of 0 deletes nothing.
     */
    @Query("DELETE FROM search_history WHERE id IN ( SELECT id FROM search_history ORDER BY time ASC LIMIT :count)")
    fun removeLastRows(count: Int)

    @Query("DELETE FROM search_history WHERE id IN ( SELECT id FROM search_history WHERE profileId = :profileId ORDER BY time ASC LIMIT :count)")
    fun removeLastRows(profileId: Int, count: Int)

    /**
     * The synchronous counts run on the calling thread and return the number directly.
     */
    @Query("SELECT COUNT(*) FROM search_history")
    fun countItems(): Int

    @Query("SELECT COUNT(*) FROM search_history WHERE profileId = :profileId")
    fun countItemsForProfile(profileId: Int): Int
}
