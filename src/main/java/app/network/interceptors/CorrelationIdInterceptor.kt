/*
 * Tags every request with a fresh correlation id in the API-CorrelationId header, replacing any
 * value already set.
 */
package app.network.interceptors

import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_CORRELATION_ID = "API-CorrelationId"

object CorrelationIdInterceptor : Interceptor {

    /**
     * Yields a new id on each read, of the form androidTV_ followed by a lowercase random UUID.
     */
    val generateCorrelationId: String
        get() = String.format("androidTV_%s", UUID.randomUUID().toString().lowercase(Locale.ROOT))

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request()
            .newBuilder()
            .header(HEADER_CORRELATION_ID, generateCorrelationId)
            .build()
    )
}
