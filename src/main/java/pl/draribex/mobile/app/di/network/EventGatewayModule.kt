/*
 * Builds the client stack for the event gateway: an OkHttp client, a Retrofit instance on top of
 * it, and the EventGatewayProvider service generated from that Retrofit. Named qualifiers keep
 * these apart from the IxdaDor client's beans of the same types.
 */
package pl.draribex.mobile.app.di.network

import eventsimpl.EventGatewayProvider
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import java.util.concurrent.TimeUnit

val eventGatewayModule = module {
    // Uses the same cookie handler and cache singletons as the IxdaDor client, so cookies stored
    // by either client are sent by both. Each timeout is 30 seconds.
    single(named("EventGateway_okHTTP")) {
        OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(get()))
            .cache(get())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    // Provider methods may return RxJava 3 types, and the base URL is read from the
    // stub.eventgateway.url system property.
    single<Retrofit>(named("EventGateway_retrofit")) {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(System.getProperty("stub.eventgateway.url") ?: "")
            .client(get(named("EventGateway_okHTTP")))
            .build()
    }

    single<EventGatewayProvider> {
        // Built lazily on first injection, since this module is not created at start.
        get<Retrofit>(named("EventGateway_retrofit")).create()
    }
}
