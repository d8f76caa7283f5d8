/*
 * Supplies the recommendations and fingerprinting APIs through a chain of factories. Each API
 * singleton asks for a Retrofit with two positional parameters, that Retrofit asks for a named
 * OkHttpClient, and the client builds from a fresh preconfigured builder. Nothing here is eager,
 * so the chain runs on first use of each API.
 */
package pl.draribex.mobile.app.di.network

import app.remote.EdgeFingerprintingApi
import app.remote.RecommendationsApi
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

val edgeModule = module(
    createdAtStart = false
) {
    // Each resolution builds a new client from a new builder supplied by the unqualified factory
    // below.
    factory(named("Edge_okHTTP")) { (args: String) ->
        get<OkHttpClient.Builder>().build()
    }

    factory {
        OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(get()))
            .cache(get())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
    }
    // The URL comes from the stub.edge.url system property or the default. debugLogTag is passed
    // on to the named client.
    factory<Retrofit> { (baseUrl: String, debugLogTag: String) ->
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("stub.edge.url") ?: "http://www.google.com")
            .client(get(named("Edge_okHTTP")){
                parametersOf(debugLogTag)
            }).build()
    }
    // An empty string fills the baseUrl slot and the second value is the log tag.
    single<RecommendationsApi> {
        get<Retrofit>{
            parametersOf("","EdgeRecommendationsApiService")
        }.create(RecommendationsApi::class.java)
    }

    single <EdgeFingerprintingApi>{
        get<Retrofit> {
            parametersOf("","EdgeFingerprintingApiService")
        }.create(EdgeFingerprintingApi::class.java)
    }


}
