package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

/**
 * A queued event with its row id in the events database.
 */
public class EventEntry {

    private final long id;
    private final Event event;

    public EventEntry(long id, Event event) {
        this.id = id;
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public Event getEvent() {
        return event;
    }
}
