/*
 * Room migration from 16 to 17 that adds three non-null columns to notification. Existing rows get
 * empty iconUrl and expandedImageUrl and an isExpandable of 0.
 */
package pl.draribex.mobile.data.source.ixdador.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration16_17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE notification ADD COLUMN iconUrl TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE notification ADD COLUMN isExpandable INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE notification ADD COLUMN expandedImageUrl TEXT NOT NULL DEFAULT ''")
    }
}
