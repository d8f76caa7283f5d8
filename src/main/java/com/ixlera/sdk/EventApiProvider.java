package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.Converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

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
        if (eventsApi == null) {
            ApiConfig config = DefaultApiConfig.getInstance();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                    .build();
            final EventsApi api = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(client)
                    .addConverterFactory(new GsonBodyConverterFactory(config.getGson()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(EventsApi.class);
            eventsApi = new EventsApi2() {
                @Override
                public io.reactivex.rxjava3.core.Observable<Response<ResponseBody>> sendEvents(List<Event> events) {
                    return api.sendEventsBatch(events);
                }
            };
        }
        return eventsApi;
    }

    /**
     * Writes request bodies as JSON with the SDK's Gson; responses stay raw ResponseBody.
     */
    private static final class GsonBodyConverterFactory extends Converter.Factory {
        private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
        private final Gson gson;

        GsonBodyConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) {
                    return RequestBody.create(gson.toJson(value, type), JSON);
                }
            };
        }
    }
}
