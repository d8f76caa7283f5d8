/*
 * Attaches to an Application, then exposes the current Activity and registers UI state listeners.
 */
package com.ixlera.sdk;

import android.app.Activity;
import android.app.Application;

public interface ActivityTracker {
    void attach(Application application);

    Activity getCurrentActivity();

    void registerUiStateListener(UiStateListener uiStateListener);
}
