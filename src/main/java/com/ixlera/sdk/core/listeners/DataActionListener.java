package com.ixlera.sdk.core.listeners;

/**
 * A callback with data.
 */
public interface DataActionListener<T> {
    void onDataAction(T data);
}
