package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import b2.i_2;

import x1.b_2;

public abstract class InAppTriggerDatabase extends RoomDatabase {

    // Rebuilds the triggers table with a composite primary key (campaignHash, triggerName)
    static final b_2 MIGRATION_3_4 = new b_2(3, 4) {
        @Override
        public void migrate(i_2 database) {
            // Copying into a table with NOT NULL keys and a composite primary key requires every
            // old row to have campaignHash and triggerName set and no duplicate pair; otherwise
            // the copy fails and the migration aborts.
            database.I(
                    "CREATE TABLE IF NOT EXISTS triggers_temp (clientUuid TEXT, campaignHash TEXT NOT NULL, expiration INTEGER, triggerName TEXT NOT NULL, PRIMARY KEY('campaignHash','triggerName'))");
            database.I(
                    "INSERT INTO triggers_temp (clientUuid, campaignHash, expiration, triggerName) SELECT clientUuid, campaignHash, expiration, triggerName FROM triggers");
            // The old table is dropped before the rename so that the name triggers is free.
            database.I("DROP TABLE triggers");
            database.I("ALTER TABLE triggers_temp RENAME TO triggers");
        }
    };

    private static InAppTriggerDatabase INSTANCE;

    public static synchronized InAppTriggerDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // The application context keeps this process-wide singleton from holding an Activity.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), InAppTriggerDatabase.class, "triggers_db")
                    .b(MIGRATION_3_4).e().d();
        }
        return INSTANCE;
    }

    public abstract InAppTriggerDao triggerDao();

}
