/*
 * Process-wide settings holder for the translation code, filled through its setters before
 * translations are fetched. TranslationRepositoryImpl reads the URL, client and date adapter each
 * time it builds a Retrofit service, so a later setter call affects only later fetches.
 */
package pl.galverex.android.i18n

import okhttp3.OkHttpClient

object I18nInitObject {
    private var resProvider: GetPlayerConfigForItemUseCase? = null

    private var zonedDateTimeAdapter: Any? = null

    private var apiUrl: String = ""

    private var okHttpClient: OkHttpClient = OkHttpClient.Builder().build()

    fun getApiUrl(): String = apiUrl

    /**
     * Throws NullPointerException until setI18nResProvider has been called.
     */
    fun getI18nResProvider(): GetPlayerConfigForItemUseCase = resProvider!!

    fun getOkHttpClient(): OkHttpClient = okHttpClient

    fun getZonedDateTimeAdapter(): Any? = zonedDateTimeAdapter

    fun setApiUrl(apiUrl: String) {
        this.apiUrl = apiUrl
    }

    fun setI18nResProvider(i18nResProvider: GetPlayerConfigForItemUseCase) {
        resProvider = i18nResProvider
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient) {
        this.okHttpClient = okHttpClient
    }

    fun setZonedDateTimeAdapter(zonedDateTimeAdapter: Any) {
        this.zonedDateTimeAdapter = zonedDateTimeAdapter
    }
}
