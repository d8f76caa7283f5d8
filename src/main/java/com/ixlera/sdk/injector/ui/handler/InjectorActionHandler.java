package com.ixlera.sdk.injector.ui.handler;

import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.OnInjectorListener;

/**
 * Holds the host app's {@link OnInjectorListener}; without one, the SDK opens links itself.
 */
public final class InjectorActionHandler {

    private static volatile OnInjectorListener onInjectorListener;

    private InjectorActionHandler() {
    }

    public static void setOnInjectorListener(OnInjectorListener listener) {
        onInjectorListener = listener;
    }

    public static OnInjectorListener getOnInjectorListener() {
        return onInjectorListener;
    }

    public static boolean isInjectorListenerAvailable() {
        return onInjectorListener != null;
    }

    /**
     * @return true when the listener took the URL, false when the caller has to open it.
     */
    public static boolean processOpenUrl(InjectorSource source, String url) {
        OnInjectorListener listener = onInjectorListener;
        if (listener == null) {
            return false;
        }
        listener.onOpenUrl(source, url);
        return true;
    }

    /**
     * @return true when the listener took the deep link, false when the caller has to open it.
     */
    public static boolean processDeepLink(InjectorSource source, String deepLink) {
        OnInjectorListener listener = onInjectorListener;
        if (listener == null) {
            return false;
        }
        listener.onDeepLink(source, deepLink);
        return true;
    }
}
