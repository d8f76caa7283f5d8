/*
 * Declares the Room database over six entity tables and hands out one shared instance of it.
 * Callers get the database through getInstance, then reach each table through the abstract DAO
 * accessors that Room implements. Date values are converted by DateConverter and
 * DateTimeConverter, which are registered for every entity and DAO.
 */
package pl.draribex.mobile.data.source.ixdador.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pl.draribex.mobile.data.source.ixdador.db.converters.DateConverter
import pl.draribex.mobile.data.source.ixdador.db.dao.AnonymousUserDao
import pl.draribex.mobile.data.source.ixdador.db.dao.BookmarkDao
import pl.draribex.mobile.data.source.ixdador.db.dao.NotificationDao
import pl.draribex.mobile.data.source.ixdador.db.dao.ProfileDao
import pl.draribex.mobile.data.source.ixdador.db.dao.SearchHistoryDao
import pl.draribex.mobile.data.source.ixdador.db.dao.SubscriberDetailsDao
import pl.draribex.mobile.data.source.ixdador.db.model.AnonymousUserEntity
import pl.draribex.mobile.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.mobile.data.source.ixdador.db.model.NotificationEntity
import pl.draribex.mobile.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.mobile.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryEntity
import pl.draribex.mobile.data.source.utils.DateTimeConverter

/**
 * Schema version 9. With fallbackToDestructiveMigration below, opening a file of another version
 * that has no registered migration drops and recreates every table, so stored rows are lost.
 */
@Database(entities = arrayOf(BookmarkEntity::class, ProfileEntity::class, NotificationEntity::class, AnonymousUserEntity::class, SubscriberDetailsEntity::class, SearchHistoryEntity::class), version = 9, exportSchema = false)
@TypeConverters(DateConverter::class, DateTimeConverter::class)
abstract class IxdaDorDatabase : RoomDatabase() {

    companion object {

        /**
         * Volatile so that a thread skipping the synchronized block in getInstance sees an
         * instance fully built by another thread.
         */
        @Volatile
        private var instance: IxdaDorDatabase? = null

        /**
         * Only clears the cached reference; the next getInstance call builds a new database
         * object.
         */
        fun destroyInstance() {
            this.instance = null
        }

        fun getInstance(context: Context): IxdaDorDatabase? {
            if (this.instance == null) {
                synchronized(IxdaDorDatabase::class) {
                    // Checked again under the lock so two threads racing past the first check
                    // build only one database. The application context keeps an Activity from
                    // being held by the singleton. allowMainThreadQueries lets the synchronous DAO
                    // methods run on the main thread.
                    if (this.instance == null) this.instance = Room
                            .databaseBuilder(context.applicationContext, IxdaDorDatabase::class.java, "vod_tvp_galverex_media_portal")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                }
            }

            return instance
        }
    }

    abstract fun bookmarkDao(): BookmarkDao

    abstract fun profileDao(): ProfileDao

    abstract fun notificationDao(): NotificationDao

    abstract fun anonymousUserDao(): AnonymousUserDao

    abstract fun subscriberDetailsDao(): SubscriberDetailsDao

    abstract fun searchHistoryDao(): SearchHistoryDao

}
