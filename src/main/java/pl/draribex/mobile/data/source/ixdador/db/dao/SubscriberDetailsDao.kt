package pl.draribex.mobile.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pl.draribex.mobile.data.source.ixdador.db.model.SubscriberDetailsEntity
import ze.b_2
import ze.m_2

@Dao
abstract class SubscriberDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: SubscriberDetailsEntity): b_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSync(entity: SubscriberDetailsEntity)

    @Query("DELETE FROM subscriber")
    abstract fun deleteAllSync(): Unit

    @Query("DELETE FROM subscriber")
    abstract fun deleteAll(): b_2

    @Query("SELECT * FROM subscriber")
    abstract fun getAll(): m_2<List<SubscriberDetailsEntity>>

    /**
     * Both statements run in one transaction, so readers never see an empty table. The table ends
     * up holding only the given entity.
     */
    @Transaction
    open fun deleteAndInsert(entity: SubscriberDetailsEntity){
        deleteAllSync()
        insertSync(entity)
    }
}
