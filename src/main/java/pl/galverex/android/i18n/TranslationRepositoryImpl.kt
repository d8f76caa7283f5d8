/*
 * Loads translation maps and keeps the latest result in memory for synchronous lookups.
 * fetchTranslations builds a fresh Retrofit service from I18nInitObject settings and zips the API
 * map with defaults bundled as a raw resource. On any failure it falls back to the bundled
 * defaults alone. The chosen map replaces the cache as a whole only when the Completable succeeds,
 * so I18nInitObject must already hold a resource provider and a usable API URL.
 */
package pl.galverex.android.i18n

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal class TranslationRepositoryImpl : TranslationRepository {

    private val service: TranslationsApi by lazy { createService() }

    private var cachedTranslations = emptyMap<String, String>()

    /**
     * Missing keys, including every key before the first successful fetch, return defaultValue.
     */
    override fun getTranslation(key: String, defaultValue: String): String {
        return cachedTranslations[key] ?: defaultValue
    }

    override fun fetchTranslations(language: String, mergeWithDefaultValues: Boolean): Completable {
        // Combine API translations, bundled default translations and the merge flag.
        return Single.zip(
            createService().getTranslations(language),
            loadDefaultTranslations()
        ) { translateFromApi, defaultValues ->
            Triple(translateFromApi, defaultValues, mergeWithDefaultValues)
        }
            // If either source fails, fall back to bundled defaults only.
            .onErrorResumeNext {
                // In the fallback the defaults sit in the API slot with merge off, so mergeMaps
                // returns them unchanged. If reading the defaults fails here too, the error
                // reaches the subscriber.
                loadDefaultTranslations().map { defaultValues ->
                    Triple(defaultValues, emptyMap<String, String>(), false)
                }
            }
            // Persist the result in-memory for sync lookup via getTranslation().
            .doOnSuccess { (translateFromApi, defaultValues, merge) ->
                cachedTranslations =
                    mergeMaps(merge, translateFromApi, defaultValues)
            }
            // Map side effects to Completable for callers that do not need a result.
            .flatMapCompletable { Completable.complete() }
            .subscribeOn(Schedulers.io())
    }

    private fun getBaseUrl(): String {
        return I18nInitObject.getApiUrl()
    }

    private fun loadDefaultTranslations(): Single<Map<String, String>> {
        // Exceptions thrown while opening or reading the raw resource happen outside the try
        // below; Single.create still delivers them to onError.
        return Single.create { emitter: SingleEmitter<Map<String, String>> ->
            val jsonString = I18nInitObject.getI18nResProvider().context.resources
                .openRawResource(R.raw.translations_default)
                .bufferedReader()
                .use { it.readText() }
            val moshi: Moshi = Moshi.Builder().build()
            val type = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            )
            val jsonAdapter = moshi.adapter<Map<String, String>>(type)
            try {
                // A JSON body of null parses to null and is reported as a NullPointerException.
                jsonAdapter.fromJson(jsonString)?.let { emitter.onSuccess(it) }
                    ?: emitter.onError(NullPointerException())
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    private fun createService(): TranslationsApi {
        return getRetrofit().create(TranslationsApi::class.java)
    }

    private fun getMoshi(): Moshi {
        val builder = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
        val dateAdapter = getDateAdapter()
        // The Date adapter is always registered, and the optional adapter object from
        // I18nInitObject is added after it only when one was set.
        return dateAdapter?.let { builder.add(it) }?.build() ?: builder.build()
    }

    private fun getRetrofit(): Retrofit {
        // baseUrl throws IllegalArgumentException for a URL that cannot be parsed or whose path
        // does not end in a slash.
        return Retrofit.Builder()
            .addConverterFactory(CompositeConverterFactory(MoshiConverterFactory.create(getMoshi())))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(getBaseUrl())
            .client(getHttpClient())
            .build()
    }

    private fun getHttpClient(): OkHttpClient {
        return I18nInitObject.getOkHttpClient()
    }

    private fun getDateAdapter(): Any? {
        return I18nInitObject.getZonedDateTimeAdapter()
    }

    private fun mergeMaps(
        mergeWithDefaultValues: Boolean,
        translateFromApi: Map<String, String>,
        defaultValues: Map<String, String>
    ): Map<String, String> = if (mergeWithDefaultValues)
        /**
         * On shared keys the right-hand map wins: defaults {a=1, b=2} plus API {b=3} give {a=1,
         * b=3}.
         */
        defaultValues + translateFromApi
    else
        translateFromApi
}
