/*
 * Retrofit interface that posts a list of events to the batch endpoint and emits the full HTTP
 * Response.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EventsApi {

    @POST("v4/events/batch")
    io.reactivex.rxjava3.core.Observable<Response<ResponseBody>> sendEventsBatch(@Body List<Event> eventList);
}
