package com.ixlera.sdk.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.PushPreferences;
import com.ixlera.sdk.ServiceLocator;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;

import java.util.UUID;

/**
 * The client (device profile) the SDK reports for. Its UUID is created once and kept in the SDK's
 * preferences.
 */
public final class Client {

    private static final String PREFS_NAME = "IxleraSDKPrefs";
    private static final String UUID_KEY = "client_uuid";

    private static OnRegisterForPushListener pushRegistrationListener = OnRegisterForPushListener.NULL;

    private Client() {
    }

    /**
     * Asks the host app to register for pushes when a registration is pending.
     */
    public static void init(OnRegisterForPushListener listener) {
        pushRegistrationListener = listener != null ? listener : OnRegisterForPushListener.NULL;
        if (PushPreferences.getInstance().shouldRegisterForPush()) {
            pushRegistrationListener.onRegisterForPushRequired();
        }
    }

    public static synchronized String getUuid() {
        SharedPreferences prefs = ServiceLocator.getInstance().getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = prefs.getString(UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(UUID_KEY, uuid).apply();
        }
        return uuid;
    }
}
