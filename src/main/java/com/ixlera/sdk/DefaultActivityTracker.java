/*
 * Tracks the host app's activities once attached to the Application: the last resumed activity is
 * held weakly as current, and a count of started activities decides whether the UI is shown.
 * Listeners hear onUiShown when the count goes from 0 to 1 and onUiHidden when it falls back to 0.
 */
package com.ixlera.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the host application's activities: the resumed one is the current activity, and the UI
 * counts as shown while at least one activity is started.
 */
class DefaultActivityTracker implements ActivityTracker, Application.ActivityLifecycleCallbacks {

    private final List<UiStateListener> uiStateListeners = new CopyOnWriteArrayList<>();
    /**
     * Held weakly so the tracker never keeps a finished activity alive; get() returns null once it
     * is collected or after it pauses.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int startedActivities = 0;
    private boolean attached = false;

    @Override
    public synchronized void attach(Application application) {
        // Registering twice would deliver each lifecycle callback twice and double the started
        // count.
        if (attached) {
            return;
        }
        attached = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void registerUiStateListener(UiStateListener uiStateListener) {
        uiStateListeners.add(uiStateListener);
        // A listener added while the UI is already shown gets onUiShown at once, since the 0-to-1
        // transition it would wait for has passed.
        if (startedActivities > 0) {
            uiStateListener.onUiShown();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            for (UiStateListener listener : uiStateListeners) {
                listener.onUiShown();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // An activity that pauses after another one has already resumed must not clear the newer
        // current activity.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Guards against a stop without a matching start, such as for an activity started before
        // attach, so the count never goes negative.
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            for (UiStateListener listener : uiStateListeners) {
                listener.onUiHidden();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
