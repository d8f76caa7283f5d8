/*
 * Converts client records between ClientData and Android database types. toContentValues flattens
 * one ClientData into values keyed by column name. fromCursor rebuilds a ClientRecord, pairing the
 * row id with its ClientData, for every remaining row of a query result and then closes the
 * cursor.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ClientMapper {

    /**
     * Only four columns are put here; _id is left out, so the result carries no row id.
     */
    public static ContentValues toContentValues(ClientData clientData) {
        ContentValues contentValue = new ContentValues();

        contentValue.put("Uuid", clientData.getUuid());
        contentValue.put("CustomIdentifier", clientData.getCustomIdentifier());
        contentValue.put("CustomEmail", clientData.getCustomEmail());
        contentValue.put("Login", clientData.getLogin());

        return contentValue;
    }

    public static List<ClientRecord> fromCursor(Cursor cursor) {

        List<ClientRecord> recordsToDelete = new ArrayList<>();

        // The finally block closes the cursor even when a column read throws, so callers must not
        // use the cursor after this call.
        try {
            while (cursor.moveToNext()) {
                long recordId = cursor.getInt(cursor.getColumnIndex("_id"));
                String customId = cursor.getString(cursor.getColumnIndex("CustomIdentifier"));
                String customEmail = cursor.getString(cursor.getColumnIndex("CustomEmail"));
                String uuid = cursor.getString(cursor.getColumnIndex("Uuid"));
                String login = cursor.getString(cursor.getColumnIndex("Login"));
                ClientData clientData = new ClientData(uuid);
                clientData.setLogin(login);
                clientData.setCustomIdentifier(customId);
                clientData.setCustomEmail(customEmail);
                recordsToDelete.add(new ClientRecord(recordId, clientData));
            }
        } finally {
            cursor.close();
        }
        return recordsToDelete;
    }
}
