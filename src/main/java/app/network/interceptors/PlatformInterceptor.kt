/*
 * Appends a platform query parameter from DeviceInfoRepo to every request URL. addQueryParameter
 * appends, so a platform parameter already in the URL is kept beside it.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import repository.DeviceInfoRepo

class PlatformInterceptor(private val repo: DeviceInfoRepo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newUrl = chain.request().url.newBuilder()
            .addQueryParameter("platform", repo.getPlatform())
            .build()

        return chain.proceed(chain.request().newBuilder().url(newUrl).build())
    }
}
