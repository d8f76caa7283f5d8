/*
 * Process-wide singleton that fans events out to registered listeners. Each notifyListeners call
 * runs on the caller's thread and visits listeners in the order they were added.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventDispatcher implements Observable {

  private static volatile EventDispatcher instance;
  private static List<DispatchListener> listeners;

  private EventDispatcher() {
    if (instance != null) {
      throw new RuntimeException(
          "Use getInstance() method to get the single instance of this class.");
    }
  }

  public static EventDispatcher getInstance() {
    if (instance == null) {
      synchronized (EventDispatcher.class) {
        if (instance == null) {
          instance = new EventDispatcher();
        }
      }
      listeners = new ArrayList<>();
    }

    return instance;
  }

  public void addListener(DispatchListener dispatchListener) {
    // Duplicates, as judged by equals, are ignored, so a listener that is added twice is still
    // notified only once per event.
    if (!listeners.contains(dispatchListener)) {
      listeners.add(dispatchListener);
    }
  }

  public void notifyListeners(String eventData, Object object) {
    for (DispatchListener listener : listeners) {
      // A fresh map for each listener, so if one listener changes its map, the next listener still
      // gets the original key and value.
      HashMap<String, Object> event = new HashMap<>();
      event.put(eventData, object);
      listener.onEvent(this, event);
    }
  }
}
