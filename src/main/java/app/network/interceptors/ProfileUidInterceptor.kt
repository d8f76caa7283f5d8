/*
 * Adds the current profile id as an API-ProfileUid header when it is non-empty, keeping the
 * request's existing headers.
 */
package app.network.interceptors

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.mobile.data.source.ixdador.db.dao.CurrentProfileDao

class ProfileUidInterceptor(private val currentProfileDao: CurrentProfileDao) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headersBuilder = Headers.Builder()
        headersBuilder.addAll(chain.request().headers)

        // blockingFirst waits on the OkHttp thread for the first value the tracking stream emits,
        // and throws if the stream completes without one.
        val profileUid: String = currentProfileDao.trackProfileUid().blockingFirst()
        if (profileUid.isNotEmpty()) {
            headersBuilder.add("API-ProfileUid", profileUid)
        }

        return chain.proceed(chain.request().newBuilder().headers(headersBuilder.build()).build())
    }
}
