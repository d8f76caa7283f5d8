/*
 * Room DAO for subscriberDetails, written as an abstract class so deleteAndInsert can carry a body
 * that Room runs in a transaction.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pl.draribex.mobile.data.source.ixdador.db.model.SubscriberDetailsEntity
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class SubscriberDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: SubscriberDetailsEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSync(entity: SubscriberDetailsEntity)

    @Query("DELETE FROM subscriberDetails")
    abstract fun deleteAllSync(): Unit

    @Query("DELETE FROM subscriberDetails")
    abstract fun deleteAll(): Completable

    /**
     * Emits the full table on subscribe and again whenever it changes.
     */
    @Query("SELECT * FROM subscriberDetails")
    abstract fun getAll(): Observable<List<SubscriberDetailsEntity>>

    /**
     * Runs in one transaction, so after it commits the table holds only the given entity, and a
     * failed insert rolls back the delete.
     */
    @Transaction
    open fun deleteAndInsert(entity: SubscriberDetailsEntity){
        deleteAllSync()
        insertSync(entity)
    }
}
