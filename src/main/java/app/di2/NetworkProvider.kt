/*
 * Builds the networking chain on demand and keeps one copy of each part: an `OkHttpClient`, a
 * `Retrofit` set up with that client, and a `RemoteService` created from that `Retrofit`. Calling
 * `getRemoteService` first builds the parts below it in order. Later calls return the stored
 * objects.
 */
package app.di2

import remote.RemoteService
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object NetworkProvider {

    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectionPool(ConnectionPool(1, 48, TimeUnit.SECONDS))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("stub.tracking.url") ?: "http://base_url_not_used/")
            .client(getOkHttpClient())
            .build()
    }

    private fun createRemoteService(): RemoteService {
        return getRetrofit().create(RemoteService::class.java)
    }

    private var okHttpClient: OkHttpClient? = null

    fun getOkHttpClient(): OkHttpClient {
        // The first call creates the client and stores it, and every later call returns that same
        // instance.
        return okHttpClient ?: run {
            createOkHttpClient().also { okHttpClient = it }
        }
    }

    private var retrofit: Retrofit? = null

    fun getRetrofit(): Retrofit {
        return retrofit ?: run {
            createRetrofit().also { retrofit = it }
        }
    }

    private var remoteService: RemoteService? = null

    fun getRemoteService(): RemoteService {
        return remoteService ?: run {
            createRemoteService().also { remoteService = it }
        }
    }

}
