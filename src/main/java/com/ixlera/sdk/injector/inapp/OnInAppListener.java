package com.ixlera.sdk.injector.inapp;

/**
 * Host app listener for in-app messages; NULL stands in when none is registered.
 */
public interface OnInAppListener {

    OnInAppListener NULL = new OnInAppListener() {
    };
}
