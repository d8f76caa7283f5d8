/*
 * Room migration from 12 to 13 that adds a non-null isTester integer to subscriberDetails; its
 * default gives existing rows 0.
 */
package pl.draribex.mobile.data.source.ixdador.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration12_13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE subscriberDetails ADD COLUMN isTester INTEGER DEFAULT 0 NOT NULL")
    }
}
