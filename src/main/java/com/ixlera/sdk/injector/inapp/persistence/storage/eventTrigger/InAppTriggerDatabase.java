/*
 * Keeps one process-wide Room database for triggers, stored under the name triggers_db. It has a
 * hand-written migration from schema version 3 to 4 and a destructive fallback for any other
 * version gap.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public abstract class InAppTriggerDatabase extends RoomDatabase {

    // Rebuilds the triggers table with a composite primary key (campaignHash, triggerName)
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Rows are copied into the new table before the old one is dropped and the new one
            // takes its name, so data survives. The copy aborts the migration if an old row has a
            // null campaignHash or triggerName, or if two rows share both.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS triggers_temp (clientUuid TEXT, campaignHash TEXT NOT NULL, expiration INTEGER, triggerName TEXT NOT NULL, PRIMARY KEY('campaignHash','triggerName'))");
            database.execSQL(
                    "INSERT INTO triggers_temp (clientUuid, campaignHash, expiration, triggerName) SELECT clientUuid, campaignHash, expiration, triggerName FROM triggers");
            database.execSQL("DROP TABLE triggers");
            database.execSQL("ALTER TABLE triggers_temp RENAME TO triggers");
        }
    };

    private static InAppTriggerDatabase INSTANCE;

    public static synchronized InAppTriggerDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // A version change with no migration path recreates the database empty, and the stored
            // triggers are lost.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), InAppTriggerDatabase.class, "triggers_db")
                    .addMigrations(MIGRATION_3_4).fallbackToDestructiveMigration().build();
        }
        return INSTANCE;
    }

    public abstract InAppTriggerDao triggerDao();

}
