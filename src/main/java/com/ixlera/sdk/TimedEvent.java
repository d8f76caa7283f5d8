/*
 * Event with an explicit time: client params are added on top of params, then the given time is
 * set.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.Date;
import java.util.HashMap;

class TimedEvent extends Event {
    public TimedEvent(String type, String label, String action, HashMap<String, Object> params, HashMap<String, Object> clientParams, Date time) {
        super(type, label, action, params);
        addParams(clientParams);
        setEventTime(time);
    }
}
