package com.ixlera.sdk.injector.callback;

/**
 * The host app's handler for links opened from pushes and in-app messages.
 */
public interface OnInjectorListener {
    void onDeepLink(InjectorSource source, String deepLink);

    void onOpenUrl(InjectorSource source, String url);
}
