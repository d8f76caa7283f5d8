package com.ixlera.sdk.core.listeners;

/**
 * Asked by the SDK to register the device for pushes (e.g. to fetch a messaging token).
 */
public interface OnRegisterForPushListener {

    OnRegisterForPushListener NULL = new OnRegisterForPushListener() {
        @Override
        public void onRegisterForPushRequired() {
        }
    };

    void onRegisterForPushRequired();
}
