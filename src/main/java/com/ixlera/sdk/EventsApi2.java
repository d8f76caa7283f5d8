package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

import okhttp3.f0_2;

import retrofit2.b0_2;

public interface EventsApi2 {

    /**
     * Sends the whole list of events in one call.
     */
    mf.j_2<b0_2<f0_2>> sendEvents(
        List<Event> events
    );
}
