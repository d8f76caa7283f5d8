/*
 * Provides DynamicUrlClient lazily, on first request, over its own named OkHttpClient. That client
 * stores cookies through the injected CookieHandler, caches responses in the injected Cache and
 * uses 30-second timeouts.
 */
package pl.draribex.mobile.app.di.network

import client.DynamicUrlClient
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dynamicUrlModule = module(
    createdAtStart = false
) {
    single { DynamicUrlClient(get(named("DynamicUrl_okHTTP"))) }
    single(named("DynamicUrl_okHTTP")) {
        OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(get()))
            .cache(get())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
