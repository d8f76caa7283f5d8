/*
 * Room migration from 15 to 16 that adds two non-null integer status columns to subscriberDetails,
 * one statement each, with existing rows set to 0.
 */
package pl.draribex.mobile.data.source.ixdador.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration15_16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE subscriberDetails ADD COLUMN statusMissingAgreements INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE subscriberDetails ADD COLUMN statusSuspended INTEGER NOT NULL DEFAULT 0")
    }
}
