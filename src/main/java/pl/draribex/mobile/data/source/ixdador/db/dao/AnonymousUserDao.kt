/*
 * Room DAO for anonymous_user; writing through updateAnonymousUser leaves a single row.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pl.draribex.mobile.data.source.ixdador.db.model.AnonymousUserEntity
import io.reactivex.Maybe

@Dao
interface AnonymousUserDao {
    @Query("DELETE FROM anonymous_user")
    fun clearTable()


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AnonymousUserEntity): Unit

    /**
     * Without ORDER BY, LIMIT 1 picks any one row if several exist; the Maybe completes empty when
     * the table has none.
     */
    @Query("SELECT * FROM anonymous_user LIMIT 1")
    fun getAnonymousUser(): Maybe<AnonymousUserEntity>

    /**
     * Clears the table and inserts in one transaction, so readers never see it empty in between.
     */
    @Transaction
    fun updateAnonymousUser(anonymousUserEntity: AnonymousUserEntity){
        clearTable()
        insert(anonymousUserEntity)
    }
}
