/*
 * Re-sends a tapped push to NotificationClickReceiver or ActionButtonClickReceiver as an explicit
 * broadcast in the application context, copying the incoming intent's extras and adding the
 * boolean "injectorCallbacksRegistered". Each public dispatch method picks the receiver and that
 * flag, and all of them need ServiceLocator to be initialized first.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.Intent;

import com.ixlera.sdk.injector.receiver.ActionButtonClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationClickReceiver;

/**
 * Hands a tapped push over from the trampoline activities to the click receivers, with the
 * original extras and whether the host app's injector listener should get the link.
 */
public final class PushIntentDispatcher {

    private static final String PREFS_NAME = "IxleraSDKPrefs";
    private static final String INITIALIZED_KEY = "ixlera_initialized";

    private PushIntentDispatcher() {
    }

    /**
     * True only when the ServiceLocator has an Application and the "ixlera_initialized" flag is
     * set in IxleraSDKPrefs; checking the locator first avoids the IllegalStateException that
     * getApplication throws before start.
     */
    public static boolean isSdkInitialized() {
        ServiceLocator locator = ServiceLocator.getInstance();
        if (!locator.isInitialized()) {
            return false;
        }
        return SdkInitializationHelper.getInstance().isInitialized(
                locator.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public static void dispatchNotificationOpened(Intent intent) {
        dispatch(intent, NotificationClickReceiver.class, false);
    }

    public static void dispatchNotificationOpenedToListener(Intent intent) {
        dispatch(intent, NotificationClickReceiver.class, true);
    }

    public static void dispatchActionButtonClick(Intent intent) {
        dispatch(intent, ActionButtonClickReceiver.class, false);
    }

    public static void dispatchActionButtonClickToListener(Intent intent) {
        dispatch(intent, ActionButtonClickReceiver.class, true);
    }

    private static void dispatch(Intent intent, Class<?> receiver, boolean toListener) {
        Context context = ServiceLocator.getInstance().getApplication();
        Intent broadcast = new Intent(context, receiver);
        // A null intent, or one without extras, still yields a broadcast carrying only the flag.
        if (intent != null && intent.getExtras() != null) {
            broadcast.putExtras(intent.getExtras());
        }
        broadcast.putExtra("injectorCallbacksRegistered", toListener);
        context.sendBroadcast(broadcast);
    }
}
