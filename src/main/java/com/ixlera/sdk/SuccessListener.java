package com.ixlera.sdk;

/**
 * Told when an SDK API call succeeds.
 */
public interface SuccessListener {
    void onSuccess();
}
