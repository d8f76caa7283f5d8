package com.ixlera.sdk.injector.callback;

/**
 * Host app listener the Injector keeps (set/remove) for notification events.
 */
public interface OnNotificationListener {
}
