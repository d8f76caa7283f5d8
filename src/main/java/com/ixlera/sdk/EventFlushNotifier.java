package com.ixlera.sdk;

/**
 * Tells the {@link ListenerRegistry} listeners that a queued event was sent on its own (the
 * application-started event).
 */
public final class EventFlushNotifier {

    private static final EventFlushNotifier instance = new EventFlushNotifier();

    private EventFlushNotifier() {
    }

    public static EventFlushNotifier getInstance() {
        return instance;
    }

    public void notifyEventSent() {
        ListenerRegistry.getInstance().notifyListeners();
    }
}
