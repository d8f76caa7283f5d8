/*
 * Holds the Room database stored in the file inapp_definitions_db and hands out its DAO.
 * getInstance builds it once under the class lock from the application context, so a passed
 * Activity is not retained, and returns that same instance afterwards.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class InAppDefinitionDatabase extends RoomDatabase {
    private static InAppDefinitionDatabase instance;

    public static synchronized InAppDefinitionDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    InAppDefinitionDatabase.class, "inapp_definitions_db")
                    .e()
                    .build();
        }
        return instance;
    }

    public abstract InAppDefinitionDao inAppDefinitionDao();
}
