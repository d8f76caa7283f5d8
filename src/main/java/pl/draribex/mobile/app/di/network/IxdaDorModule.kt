/*
 * Assembles the client stack for the IxdaDor API: an OkHttp client with a chain of interceptors, a
 * Retrofit instance using it, and the generated IxdaDorApi service. The client takes the cookie
 * handler and cache from the common module, so that module must be loaded too. Requests pass the
 * interceptors in the order they are added, and responses return through them in reverse.
 */
package pl.draribex.mobile.app.di.network

import app.network.interceptors.AuthTokenInterceptor
import app.network.interceptors.BasicAuthInterceptor
import app.network.interceptors.CorrelationIdInterceptor
import app.network.interceptors.DeviceInfoInterceptor
import app.network.interceptors.LanguageInterceptor
import app.network.interceptors.NetworkLogoutInterceptor
import app.network.interceptors.PlatformInterceptor
import app.network.interceptors.ProfileUidInterceptor
import app.network.interceptors.TenantInterceptor
import app.remote.IxdaDorApi
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import java.util.concurrent.TimeUnit

val ixdaDorModule = module {
    single<OkHttpClient>(named("IxdaDor_okHTTP")) {
        // Unlike the event gateway client, this one sets no retry option, so OkHttp's default
        // applies.
        OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(get()))
            .cache(get())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(PlatformInterceptor(get()))
            .addInterceptor(LanguageInterceptor(get()))
            .addInterceptor(TenantInterceptor(get()))
            .addInterceptor(BasicAuthInterceptor)
            .addInterceptor(ProfileUidInterceptor(get()))
            .addInterceptor(AuthTokenInterceptor(get()))
            .addInterceptor(DeviceInfoInterceptor(get()))
            .addInterceptor(NetworkLogoutInterceptor(get()))
            .addInterceptor(CorrelationIdInterceptor)
            .build()
    }

    single<Retrofit>(named("IxdaDor_retrofit")) {
        // Both RxJava 2 and RxJava 3 call adapters are registered, so IxdaDorApi methods may
        // return types from either version, and Retrofit picks the first factory that accepts a
        // given return type. The stub.api.url system property overrides the default base URL.
        Retrofit.Builder()
            .addConverterFactory(XmlAwareConverterFactory(MoshiConverterFactory.create(get())))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(System.getProperty("stub.api.url") ?: "https://service.example/api/")
            .client(get(named("IxdaDor_okHTTP")))
            .build()
    }

    single<IxdaDorApi> {
        get<Retrofit>(named("IxdaDor_retrofit")).create()
    }
}
