/*
 * Callback that EventDispatcher invokes with itself as sender and a single-entry event map.
 */
package com.ixlera.sdk;

import java.util.HashMap;

public interface DispatchListener {

  void onEvent(Observable sender, HashMap<String, Object> eventData);
}
