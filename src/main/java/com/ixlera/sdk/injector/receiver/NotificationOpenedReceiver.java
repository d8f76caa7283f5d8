/*
 * A short-lived activity that forwards a notification-opened intent to the SDK dispatcher, in the
 * same way as the action-button activity. If the SDK is initialized, it dispatches at once.
 * Otherwise it waits on a shared-preferences listener for the initialized key, dispatches once
 * that key reads as initialized, and unregisters the listener. The listener variant of the
 * dispatcher is used when an injector listener is available. The activity finishes itself 100 ms
 * after each handled intent.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.ixlera.sdk.SdkInitializationHelper;
import com.ixlera.sdk.PushIntentDispatcher;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

public class NotificationOpenedReceiver extends FragmentActivity {

    private static final SdkInitializationHelper sdkHelper = SdkInitializationHelper.getInstance();

    /**
     * Only changes to this preference key are acted on by the waiting listener.
     */
    private final String initializedKey = "ixlera_initialized";

    public static void dispatchFrom(NotificationOpenedReceiver notificationDeliveredReceiver) {
        notificationDeliveredReceiver.dispatchIntent();
    }

    private void dispatchIntent() {
        // Checked when dispatch actually happens, so on the deferred path it reflects the state
        // after initialization.
        if(InjectorActionHandler.isInjectorListenerAvailable()) {
            PushIntentDispatcher.dispatchNotificationOpenedToListener(getIntent());
        }else {
            PushIntentDispatcher.dispatchNotificationOpened(getIntent());
        }
    }

    public static SdkInitializationHelper getSdkHelper() {
        return sdkHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to an existing instance runs the same handling, including another
        // delayed finish.
        handleIntent();
    }
    private void handleIntent() {
        try {
            if (!PushIntentDispatcher.isSdkInitialized()) {
                // wait until the SDK reports itself initialized before dispatching
                sdkHelper.registerInitializationListener(getApplicationContext(), new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                        // Unrelated keys, and a value that does not yet read as initialized, are
                        // ignored, and the listener stays registered.
                        if (key.equals(initializedKey)) {
                            SdkInitializationHelper mSdkHelper = getSdkHelper();
                            if (mSdkHelper.isInitialized(prefs)) {
                                NotificationOpenedReceiver.dispatchFrom(NotificationOpenedReceiver.this);
                                // Removing the listener after dispatch keeps later writes to the
                                // key from opening the same notification again.
                                mSdkHelper.unregisterInitializationListener(getApplicationContext());
                            }
                        }
                    }
                });
            } else {
                dispatchIntent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Scheduled regardless of path or caught failure, so the activity may close before a
        // deferred dispatch runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            } },100);
    }
}
