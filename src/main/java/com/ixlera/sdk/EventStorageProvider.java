/*
 * Lazily creates the single process-wide EventStorage over a new TrackerEventsDbHelper;
 * getInstance is an alias for getEventStorage.
 */
package com.ixlera.sdk;

/**
 * The process-wide {@link EventStorage}, created on first use.
 */
public final class EventStorageProvider {

    private static EventStorage eventStorage;

    private EventStorageProvider() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two storages.
     */
    public static synchronized EventStorage getEventStorage() {
        if (eventStorage == null) {
            eventStorage = new EventStorage(new TrackerEventsDbHelper());
        }
        return eventStorage;
    }

    public static EventStorage getInstance() {
        return getEventStorage();
    }
}
