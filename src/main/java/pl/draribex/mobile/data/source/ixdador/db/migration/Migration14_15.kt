/*
 * Room migration from 14 to 15 that adds a non-null token text column to profile, with existing
 * rows set to ''.
 */
package pl.draribex.mobile.data.source.ixdador.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration14_15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE profile ADD COLUMN token TEXT NOT NULL DEFAULT ''")
    }
}
