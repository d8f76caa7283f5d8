/*
 * A short-lived activity that forwards a notification action-button click to the SDK dispatcher.
 * When the SDK is already initialized, it dispatches the launching intent at once. Otherwise it
 * registers a shared-preferences listener, dispatches once the initialized key changes and reads
 * as initialized, and then unregisters. Dispatch goes to the listener variant when an injector
 * listener is available, and to the plain variant otherwise. On every path the activity finishes
 * itself 100 ms after handling, whether or not a deferred dispatch has run.
 */
package com.ixlera.sdk.injector.receiver;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.ixlera.sdk.SdkInitializationHelper;
import com.ixlera.sdk.PushIntentDispatcher;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

public class NotificationActionButtonClickReceiver  extends Activity{

    private static final SdkInitializationHelper sdkHelper = SdkInitializationHelper.getInstance();

    /**
     * Only changes to this preference key trigger the deferred dispatch.
     */
    private final String initializedKey = "ixlera_initialized";

    /**
     * Called from the preference listener with the activity instance it captured.
     */
    public static void dispatchFrom(NotificationActionButtonClickReceiver notificationClickReceiver) {
        notificationClickReceiver.dispatchIntent();
    }

    private void dispatchIntent() {
        // Checked at dispatch time, so on the deferred path it reflects the state after
        // initialization.
        if(InjectorActionHandler.isInjectorListenerAvailable()) {
            PushIntentDispatcher.dispatchActionButtonClickToListener(getIntent());
        } else {
            PushIntentDispatcher.dispatchActionButtonClick(getIntent());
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
        // A new intent delivered to an existing instance goes through the same handling, including
        // another delayed finish.
        handleIntent();
    }

    private void handleIntent() {
        try {
            if (!PushIntentDispatcher.isSdkInitialized()) {
                // wait until the SDK reports itself initialized before dispatching
                sdkHelper.registerInitializationListener(getApplicationContext(), new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                        // Other keys, and a value that does not yet read as initialized, are
                        // ignored, and the listener stays registered.
                        if (key.equals(initializedKey)) {
                            SdkInitializationHelper mSdkHelper = getSdkHelper();
                            if (mSdkHelper.isInitialized(prefs)) {
                                NotificationActionButtonClickReceiver.dispatchFrom(NotificationActionButtonClickReceiver.this);
                                // Unregistering after dispatch stops later writes to the key from
                                // dispatching the same click again.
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

        // Scheduled on both paths and after a caught failure, so the activity closes about 100 ms
        // later even while a deferred dispatch is still waiting.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            } },100);
    }
}
