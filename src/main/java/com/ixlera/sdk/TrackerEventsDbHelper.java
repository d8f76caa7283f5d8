/*
 * Opens TrackerEvents.db at schema version 1 and creates the TrackerEvent table. The table has an
 * autoincrement id, a required Type, and nullable time, label, action, client and params columns.
 */
package com.ixlera.sdk;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;

public class TrackerEventsDbHelper extends SQLiteOpenHelper {
    public TrackerEventsDbHelper() {
        super(Ixlera.getApplicationContext(), "TrackerEvents.db", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets the statement succeed when the table is already present.
        db.compileStatement("CREATE TABLE IF NOT EXISTS TrackerEvent (_id INTEGER PRIMARY KEY AUTOINCREMENT, Type TEXT NOT NULL, Time INTEGER, Label TEXT NULL, Action TEXT NULL, Client TEXT NULL, Params TEXT NULL);").execute();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.compileStatement("DROP TABLE IF EXISTS TrackerEvent;").execute();
    }
}
