package com.ixlera.sdk;

/**
 * Source that DispatchListeners register with.
 */
public interface Observable {
    void addListener(DispatchListener dispatchListener);
}
