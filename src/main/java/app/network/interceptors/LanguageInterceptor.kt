package app.network.interceptors

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.mobile.data.source.ixdador.db.dao.LanguageDao

//IMPORTANT This is not Header interceptor, beyond the name this interceptor transfers app language in query parameters
class LanguageInterceptor(private val languageDao: LanguageDao) : Interceptor {

    /**
     * Called once per outgoing request. currentLanguage is read on each call, so a language change
     * applies to the next request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.debug("Add language interceptor: " + languageDao.currentLanguage)

        // An empty language leaves the URL unchanged. addQueryParameter appends, so an existing
        // lang parameter is kept alongside.
        if (languageDao.currentLanguage.isNotEmpty()) {
            val newUrl = chain.request().url.newBuilder()
                .addQueryParameter("lang", languageDao.currentLanguage)
                .build()

            return chain.proceed(chain.request().newBuilder().url(newUrl).build())
        } else {
            return chain.proceed(chain.request())
        }
    }
}
