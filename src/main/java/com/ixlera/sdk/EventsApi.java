package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface EventsApi {

    /**
     * Returns the full retrofit Response, so the caller sees the HTTP status as well as the body.
     */
    @cs.o_2("v4/events/batch")
    mf.j_2<Response<ResponseBody>> sendEventsBatch(@cs.a_2 List<Event> eventList);
}
