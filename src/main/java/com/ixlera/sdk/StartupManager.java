package com.ixlera.sdk;

import android.content.Context;

/**
 * Marks the SDK as started: the "ixlera_initialized" flag in the SDK's preferences is what the push
 * receivers wait for (SdkInitializationHelper, PushIntentDispatcher).
 */
public class StartupManager {

    private static StartupManager instance;

    private volatile boolean ready = false;

    public static synchronized StartupManager getInstance() {
        if (instance == null) {
            instance = new StartupManager();
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * A failure to reach the SDK's preferences (SDK not started by IxleraSDKInitializer) is
     * reported to the callback.
     */
    public synchronized void initialize(StartupCallback callback) {
        try {
            ServiceLocator.getInstance().getApplication()
                    .getSharedPreferences("IxleraSDKPrefs", Context.MODE_PRIVATE)
                    .edit().putBoolean("ixlera_initialized", true).apply();
            ready = true;
        } catch (IllegalStateException e) {
            IxleraLogger.error("Ixlera SDK startup failed: " + e.getMessage());
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
