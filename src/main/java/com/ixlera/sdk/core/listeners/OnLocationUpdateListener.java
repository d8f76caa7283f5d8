package com.ixlera.sdk.core.listeners;

/**
 * Asked by the SDK for a location update when a campaign needs one.
 */
public interface OnLocationUpdateListener {

    OnLocationUpdateListener NULL = new OnLocationUpdateListener() {
        @Override
        public void onLocationUpdateRequired() {
        }
    };

    void onLocationUpdateRequired();
}
