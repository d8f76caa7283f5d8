/*
 * Stores the session key and its timestamp as strings in the shared SDK preferences;
 * updateTimestamp rewrites both, so saving and updating behave the same.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.persistence.prefs.BasePreferences;

/**
 * The SDK session's key and its last timestamp (seconds), kept in the SDK's preferences.
 */
public class SessionStore extends BasePreferences {

    private static SessionStore instance;

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    public String getSessionKey() {
        // Null until the first saveTimestamp.
        return sharedPreferences.getString("session_key", null);
    }

    public void saveTimestamp(String sessionKey, String timestamp) {
        // apply writes to disk asynchronously, but a getSessionKey call right after still sees the
        // new value in memory.
        sharedPreferences.edit()
                .putString("session_key", sessionKey)
                .putString("session_timestamp", timestamp)
                .apply();
    }

    public void updateTimestamp(String sessionKey, String timestamp) {
        saveTimestamp(sessionKey, timestamp);
    }
}
