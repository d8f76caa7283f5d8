/*
 * Keeps the SDK's settings, each under its own key, in the shared preferences that BasePreferences
 * provides. All access goes through one process-wide instance created on the first getInstance
 * call.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.persistence.prefs.BasePreferences;

/**
 * SDK configuration kept in shared preferences: host type, API key, stored key and versions.
 */
public class ConfigStore extends BasePreferences {

    private static ConfigStore instance;

    /**
     * Synchronized, so two threads calling it first at the same moment still get a single
     * instance.
     */
    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * Reads 0 when no host type was stored; the string getters read null when unset.
     */
    public int getHostType() {
        return sharedPreferences.getInt("host_application_type", 0);
    }

    public void setHostType(int hostType) {
        // apply writes to disk in the background, while getters see the new value at once.
        sharedPreferences.edit().putInt("host_application_type", hostType).apply();
    }

    public String getApiKey() {
        return sharedPreferences.getString("client_api_key", null);
    }

    public void setApiKey(String apiKey) {
        sharedPreferences.edit().putString("client_api_key", apiKey).apply();
    }

    public String getStoredKey() {
        return sharedPreferences.getString("stored_key", null);
    }

    public void setStoredKey(String storedKey) {
        sharedPreferences.edit().putString("stored_key", storedKey).apply();
    }

    /**
     * -1 when no version was stored yet.
     */
    public int getStoredVersion() {
        return sharedPreferences.getInt("stored_version", -1);
    }

    public void setStoredVersion(int version) {
        sharedPreferences.edit().putInt("stored_version", version).apply();
    }

    /**
     * Only written; this class has no getter for the SDK version.
     */
    public void setSdkVersion(String sdkVersion) {
        sharedPreferences.edit().putString("sdk_version", sdkVersion).apply();
    }
}
