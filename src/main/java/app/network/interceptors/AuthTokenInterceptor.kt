/*
 * Adds the stored auth token as an API-Authentication header to each request, keeping the existing
 * headers and leaving the header out when the token is null or empty.
 */
package app.network.interceptors

import android.text.TextUtils
import app.auth.AuthTokenRepository
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(private val tokenDao: AuthTokenRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headersBuilder = Headers.Builder()
        headersBuilder.addAll(chain.request().headers)

        // Blocks the calling OkHttp thread until the token is read.
        val authToken = this.tokenDao.getTokenSingle().blockingGet()
        if (!TextUtils.isEmpty(authToken)) {
            headersBuilder.add("API-Authentication", authToken)
        }

        return chain.proceed(chain.request().newBuilder().headers(headersBuilder.build()).build())
    }
}
