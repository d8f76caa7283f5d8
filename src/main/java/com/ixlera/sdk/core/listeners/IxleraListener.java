/*
 * Callback for the outcome of building Ixlera, with a no-op NULL instance that callers can pass
 * instead of null.
 */
package com.ixlera.sdk.core.listeners;

/**
 * Told whether building Ixlera succeeded.
 */
public interface IxleraListener {

    IxleraListener NULL = new IxleraListener() {
        @Override
        public void onInitializationCompleted() {
        }

        @Override
        public void onInitializationFailed() {
        }
    };

    void onInitializationCompleted();

    void onInitializationFailed();
}
