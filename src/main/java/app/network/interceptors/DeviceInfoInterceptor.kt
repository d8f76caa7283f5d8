/*
 * Appends API-DeviceUid and API-DeviceInfo headers taken from DeviceInfoRepo to each request,
 * keeping the request's existing headers.
 */
package app.network.interceptors

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import repository.DeviceInfoRepo

class DeviceInfoInterceptor(private val infoProvider: DeviceInfoRepo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headersBuilder = Headers.Builder()
        headersBuilder.addAll(chain.request().headers)

        // Both values are read on every request. OkHttp's add throws on characters not allowed in
        // header values, such as non-ASCII text, so they must stay plain ASCII.
        val deviceInfoString = infoProvider.getDeviceFingerprint()
        return chain.proceed(
            chain.request()
                .newBuilder()
                .headers(
                    headersBuilder
                        .add("API-DeviceUid", infoProvider.getAndroidId())
                        .add("API-DeviceInfo", deviceInfoString)
                        .build()
                ).build()
        )
    }
}
