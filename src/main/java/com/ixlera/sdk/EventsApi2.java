package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Sends a batch of events, emitting the Retrofit response with its raw body through an RxJava
 * Observable.
 */
public interface EventsApi2 {

    io.reactivex.rxjava3.core.Observable<Response<ResponseBody>> sendEvents(
        List<Event> events
    );
}
