package com.ixlera.sdk;

/**
 * Told when the host application's UI comes to the foreground or leaves it.
 */
public interface UiStateListener {
    void onUiShown();

    void onUiHidden();
}
