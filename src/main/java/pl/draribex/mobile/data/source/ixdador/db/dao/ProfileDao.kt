/*
 * Room DAO for the profile table. It offers Completable, Single and Observable variants plus
 * synchronous methods that run on the calling thread, and profiles are looked up by uid.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import pl.draribex.mobile.data.source.ixdador.db.model.ProfileEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ProfileDao {

    /**
     * Calls clearAllSync and then insertAllSync on the calling thread, leaving only the given
     * profiles.
     */
    fun deleteAllAndInsert(entity: MutableList<ProfileEntity>){
        clearAllSync()
        insertAllSync(entity)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProfileEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(entities: MutableList<ProfileEntity>)

    @Query("DELETE FROM profile")
    fun clearAllSync()

    /**
     * Emits the full list on subscribe and again on every change to the profile table.
     */
    @Query("SELECT * FROM profile")
    fun trackAllProfiles(): Observable<MutableList<ProfileEntity>>


    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: ProfileEntity): Completable

    @Query("DELETE FROM profile")
    fun clearAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: MutableList<ProfileEntity>): Completable

    /**
     * The Single fails rather than emitting when no profile has this uid.
     */
    @Query("SELECT * FROM profile WHERE uid = :uid")
    fun getProfileByUid(uid: String): Single<ProfileEntity>

    @Query("DELETE FROM profile WHERE uid = :id")
    fun deleteProfileByUid(id: Int): Completable
}
