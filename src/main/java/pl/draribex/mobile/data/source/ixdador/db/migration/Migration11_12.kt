/*
 * Room migration from schema 11 to 12 that adds a non-null ipressoTenant text column to
 * subscriberDetails, with existing rows set to ''.
 */
package pl.draribex.mobile.data.source.ixdador.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration11_12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE subscriberDetails ADD COLUMN ipressoTenant TEXT NOT NULL DEFAULT ''")
    }
}
