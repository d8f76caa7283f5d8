package com.ixlera.sdk;

import com.ixlera.sdk.error.ApiError;

/**
 * Told when an SDK API call fails.
 */
public interface ErrorListener {
    void onError(ApiError error);
}
