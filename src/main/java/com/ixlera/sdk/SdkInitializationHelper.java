package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.injector.net.model.ActionType;

/**
 * Lets the push receivers wait for the SDK: the "ixlera_initialized" flag in the SDK's preferences
 * tells whether it is up, and an action tapped before that is kept as pending.
 */
public class SdkInitializationHelper {

    private static final String PREFS_NAME = "IxleraSDKPrefs";
    private static final String INITIALIZED_KEY = "ixlera_initialized";
    private static final String PENDING_ACTION_TYPE_KEY = "ixlera_pending_action_type";
    private static final String PENDING_ACTION_ITEM_KEY = "ixlera_pending_action_item";

    private static SdkInitializationHelper instance;

    /**
     * SharedPreferences keeps listeners weakly, so the registered one is held here.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener initializationListener;

    public static synchronized SdkInitializationHelper getInstance() {
        if (instance == null) {
            instance = new SdkInitializationHelper();
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isInitialized(SharedPreferences prefs) {
        return prefs.getBoolean(INITIALIZED_KEY, false);
    }

    public synchronized void registerInitializationListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        unregisterInitializationListener(context);
        initializationListener = listener;
        prefs(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public synchronized void unregisterInitializationListener(Context context) {
        if (initializationListener != null) {
            prefs(context).unregisterOnSharedPreferenceChangeListener(initializationListener);
            initializationListener = null;
        }
    }

    /**
     * A null action type or item is stored as absent.
     */
    public void storePendingAction(Context context, ActionType actionType, String actionItem) {
        prefs(context).edit()
                .putString(PENDING_ACTION_TYPE_KEY, actionType != null ? actionType.name() : null)
                .putString(PENDING_ACTION_ITEM_KEY, actionItem)
                .apply();
    }
}
