package com.ixlera.sdk;

/**
 * Told when an SDK API call succeeds, with its result.
 */
public interface DataSuccessListener<T> {
    void onSuccess(T data);
}
