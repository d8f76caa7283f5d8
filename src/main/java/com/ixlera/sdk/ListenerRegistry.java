/*
 * Singleton registry of DispatchListeners. getInstance creates the instance with double-checked
 * locking and, on that path, assigns a new empty listener list. addListener skips a listener
 * already present by equals. notifyListeners calls onEvent on each listener with the registry and
 * a new empty HashMap.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListenerRegistry implements Observable {
    private static volatile ListenerRegistry instance;
    private static List<DispatchListener> listeners;

    private ListenerRegistry() {
        // Rejects construction once the singleton exists.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
            listeners = new ArrayList();
        }
        return instance;
    }

    public void notifyListeners() {
        for (DispatchListener dispatchListener : listeners) {
            dispatchListener.onEvent(getInstance(), new HashMap());
        }
    }

    public void addListener(DispatchListener dispatchListener) {
        if (listeners.contains(dispatchListener)) {
            return;
        }
        listeners.add(dispatchListener);
    }
}
