/*
 * Room migration from 17 to 18 that rebuilds bookmarks instead of altering it. It drops the table,
 * which discards every stored bookmark, then recreates it with a new product_type column.
 */
package pl.draribex.mobile.data.source.ixdador.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration17_18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE bookmarks")
        database.execSQL(
            "CREATE TABLE bookmarks (" +
                "`id` INTEGER NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`product_type` TEXT NOT NULL, " +
                "`playTime` INTEGER, " +
                "`watchedAt` TEXT, " +
                "`modifiedAt` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`, `type`))"
        )
    }
}
