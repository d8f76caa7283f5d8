/*
 * Appends the stored tenant as a tenant query parameter when one is set; otherwise it forwards the
 * request unchanged.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.mobile.data.source.ixdador.db.dao.TenantDao

class TenantInterceptor(private val tenantDao: TenantDao) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // getTenant is called twice, once for the check and once for the value.
        if (tenantDao.getTenant().isNotEmpty()) {
            val newUrl = chain.request().url.newBuilder()
                .addQueryParameter("tenant", tenantDao.getTenant())
                .build()

            return chain.proceed(chain.request().newBuilder().url(newUrl).build())
        } else {
            return chain.proceed(chain.request())
        }
    }
}
