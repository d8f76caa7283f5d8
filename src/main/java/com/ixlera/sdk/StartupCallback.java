package com.ixlera.sdk;

/**
 * Told when the SDK's startup fails.
 */
public interface StartupCallback {
    void onFailure();
}
