package com.ixlera.sdk;

import android.app.Application;

/**
 * Holds the SDK's process-wide services. androidx.startup calls {@link #initialize} with the host
 * Application before the app's own code runs; a second call is ignored.
 */
public final class ServiceLocator {

    private static final ServiceLocator instance = new ServiceLocator();

    private static final ActivityTracker activityTracker = new DefaultActivityTracker();

    private Application application;

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    public static ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    public synchronized void initialize(Application application) {
        if (this.application != null) {
            return;
        }
        this.application = application;
        activityTracker.attach(application);
    }

    /**
     * The Application given to initialize; throws IllegalStateException before that.
     */
    public Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("Ixlera SDK was not started (IxleraSDKInitializer did not run).");
        }
        return application;
    }

    public boolean isInitialized() {
        return application != null;
    }
}
