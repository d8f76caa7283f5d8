/*
 * Builds the consent API for Koin: a cookie-aware OkHttpClient feeds a Retrofit whose Moshi
 * converter and base URL are resolved when it is built, and CmpConsentApi is generated from that
 * Retrofit. Because createdAtStart is true, these singletons are built eagerly when Koin starts.
 */
package pl.draribex.mobile.app.di.network

import app.remote.CmpConsentApi
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val cmpNetworkModule: Module = module(
    createdAtStart = true
) {

    // Cookies are stored through the CookieHandler that Koin resolves, and failed connections are
    // retried.
    single<OkHttpClient>(named("cmp_okHTTP")) {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cookieJar(JavaNetCookieJar(cookieHandler = get()))
            .build()
    }

    // The base URL is taken from the stub.cmp.url system property when set, otherwise from the
    // fixed default, and is read only once.
    single<Retrofit>(named("cmp_Retrofit")) {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .baseUrl(System.getProperty("stub.cmp.url") ?: "https://consent.example/shared/")
            .client(get(named("cmp_okHTTP")))
            .build()
    }

    single<CmpConsentApi> {
        get<Retrofit>(named("cmp_Retrofit")).create(CmpConsentApi::class.java)
    }
}
