/*
 * Room migration from 13 to 14 that extends bookmarks with two columns, one statement per column
 * as SQLite requires.
 */
package pl.draribex.mobile.data.source.ixdador.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration13_14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // watchedAt is nullable, so existing bookmarks read null.
        database.execSQL("ALTER TABLE bookmarks ADD COLUMN watchedAt TEXT")
        // modifiedAt is non-null, so existing rows get ''.
        database.execSQL("ALTER TABLE bookmarks ADD COLUMN modifiedAt TEXT NOT NULL DEFAULT ''")
    }
}
