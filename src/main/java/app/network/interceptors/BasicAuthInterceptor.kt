/*
 * Adds fixed User-Agent and Content-Type headers, plus a Basic Authorization header built from a
 * constant login:password string, to every request.
 */
package app.network.interceptors

import android.util.Base64
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

object BasicAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headersBuilder = Headers.Builder()
        headersBuilder.addAll(chain.request().headers)

        // These use add rather than set, so a request that already carries these names ends up
        // with two values for each.
        headersBuilder
            .add("User-Agent", "okhttp/3.3.1 Android")
            .add("Content-Type", "application/json")

        if (!"BASIC_AUTH_USER:BASIC_AUTH_PASSWORD".isBlank()) {
            val loginAndPassword = "BASIC_AUTH_USER:BASIC_AUTH_PASSWORD".toByteArray()
            // NO_WRAP keeps the Base64 value on one line; a line break would make the header value
            // invalid.
            headersBuilder.add("Authorization", "Basic " + Base64.encodeToString(loginAndPassword, Base64.NO_WRAP))
        }

        return chain.proceed(chain.request().newBuilder().headers(headersBuilder.build()).build())
    }
}
