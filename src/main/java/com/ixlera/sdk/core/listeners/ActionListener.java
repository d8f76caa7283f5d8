package com.ixlera.sdk.core.listeners;

/**
 * A callback without data.
 */
public interface ActionListener {
    void onAction();
}
