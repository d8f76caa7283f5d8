/*
 * Retrofit endpoint that fetches a flat key-to-text map for one language code through GET
 * translations/{lang}.
 */
package pl.galverex.android.i18n

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface TranslationsApi {

    @GET("translations/{lang}")
    fun getTranslations(@Path("lang") lang: String): Single<Map<String, String>>
}
