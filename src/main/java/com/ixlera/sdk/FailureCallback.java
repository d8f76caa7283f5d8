package com.ixlera.sdk;

/**
 * The StartupCallback Ixlera passes to SdkInitializer.start.
 */
public interface FailureCallback extends StartupCallback {
}
