/*
 * Schedules EventWorker runs through WorkManager. scheduleFlush and scheduleAdd each enqueue a
 * one-time request with no network requirement under the unique name "enqueueEvents" with APPEND.
 * This makes each request wait behind the ones already queued instead of replacing them. The two
 * methods differ only in the action string stored under EVENT_WORKER_ACTION.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.worker.EventWorker;

public class EventWorkScheduler {
    /**
     * Obtained once per scheduler from the application context held by Ixlera.
     */
    private final androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(Ixlera.getApplicationContext());

    public void scheduleFlush() {
        androidx.work.Constraints eventWorkConstraints = new androidx.work.Constraints.Builder()
                .setRequiredNetworkType(androidx.work.NetworkType.NOT_REQUIRED)
                .build();
        androidx.work.OneTimeWorkRequest eventWorkRequest = new androidx.work.OneTimeWorkRequest.Builder(EventWorker.class)
                .setConstraints(eventWorkConstraints)
                .setInputData(buildWorkData(null, "flush"))
                .build();
        workManager.enqueueUniqueWork("enqueueEvents", androidx.work.ExistingWorkPolicy.APPEND, eventWorkRequest);
    }

    public void scheduleAdd() {
        androidx.work.Constraints eventWorkConstraints = new androidx.work.Constraints.Builder()
                .setRequiredNetworkType(androidx.work.NetworkType.NOT_REQUIRED)
                .build();
        androidx.work.OneTimeWorkRequest eventWorkRequest = new androidx.work.OneTimeWorkRequest.Builder(EventWorker.class)
                .setConstraints(eventWorkConstraints)
                .setInputData(buildWorkData(null, "add_event"))
                .build();
        workManager.enqueueUniqueWork("enqueueEvents", androidx.work.ExistingWorkPolicy.APPEND, eventWorkRequest);
    }

    /**
     * When an event is given, its JSON and canonical class name are stored next to the action, so
     * the worker receives them as strings.
     */
    private androidx.work.Data buildWorkData(Event event, String action) {
        androidx.work.Data.Builder builder = new androidx.work.Data.Builder();
        builder.putString("EVENT_WORKER_ACTION", action);
        if (event != null) {
            builder.putString("EVENT_KEY", serializeEvent(event));
            builder.putString("EVENT_KEY_CLASS", event.getClass().getCanonicalName());
        }
        return builder.build();
    }

    public static String serializeEvent(Event event) {
        return DefaultApiConfig.getInstance().getGson().toJson(event);
    }
}
