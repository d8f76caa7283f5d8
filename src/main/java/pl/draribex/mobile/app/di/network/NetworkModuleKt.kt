/*
 * Registers, in a Koin module, a chain of singletons for the tracking API: an OkHttpClient, a
 * Retrofit instance built on that client, and a RemoteService created from that Retrofit. Each
 * link fetches the previous one by its string qualifier, so the names must match exactly.
 */
package pl.draribex.mobile.app.di.network

import com.squareup.moshi.Moshi
import java.net.CookieHandler
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import remote.RemoteService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

val networkModule = module {
   single(named("TrackingApi_okHTTP")) {
        OkHttpClient
            .Builder()
            .run {
                // Keeps at most one idle connection, which is evicted after 48 seconds without
                // use.
                connectionPool(
                    ConnectionPool(
                        maxIdleConnections = 1,
                        keepAliveDuration = 48,
                        timeUnit = TimeUnit.SECONDS
                    )
                )
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
                // Cookies are stored and sent through the CookieHandler the container provides, so
                // one must be registered before this client is first resolved.
                cookieJar(JavaNetCookieJar(get<CookieHandler>()))
                return@run this
            }
            .build()
    }

    single(named("TrackingApi_Retrofit")) {
        val moshi = get<Moshi>()
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(get(named("TrackingApi_okHTTP")))
            .baseUrl(System.getProperty("stub.tracking.url") ?: "http://base_url_not_used/")
            .build()
    }


    single<RemoteService> {
        get<Retrofit>(named("TrackingApi_Retrofit"))
            .create(RemoteService::class.java)
    }

}
