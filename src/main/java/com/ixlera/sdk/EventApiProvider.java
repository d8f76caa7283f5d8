/*
 * Lazily builds, once per process, a Retrofit client for the events endpoint with the timeouts,
 * base URL and Gson from DefaultApiConfig and RxJava 3 call adapters, and exposes it through the
 * EventsApi2 wrapper.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Builds the events API (POST v4/events/batch on the SDK's base URL) once and hands it out as
 * {@link EventsApi2}.
 */
public final class EventApiProvider {

    private static EventsApi2 eventsApi;

    private EventApiProvider() {
    }

    public static synchronized EventsApi2 getEventsApi() {
        // The config is read only on the first call, so later config changes do not reach the
        // cached client; synchronization stops concurrent first calls from building two.
        if (eventsApi == null) {
            ApiConfig config = DefaultApiConfig.getInstance();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                    .build();
            final EventsApi api = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(config.getGson()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(EventsApi.class);
            // The wrapper forwards sendEvents to the batch call, so callers depend on EventsApi2
            // rather than on the Retrofit interface.
            eventsApi = new EventsApi2() {
                @Override
                public io.reactivex.rxjava3.core.Observable<Response<ResponseBody>> sendEvents(List<Event> events) {
                    return api.sendEventsBatch(events);
                }
            };
        }
        return eventsApi;
    }
}
