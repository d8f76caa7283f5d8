/*
 * Turns failed HTTP calls into NetworkException values, from either a Retrofit HttpException or a
 * raw OkHttp Response. For exceptions, status 500 and above and 404 map straight to fixed error
 * types. Every other failure, and every non-successful Response, tries to parse the error body as
 * ApiStatus JSON with a lazily built Moshi adapter and carries its code. If the body is empty or
 * unparsable, the exception is caught and the code is left null.
 */
package app.network.errors

import api.ApiStatus
import app.di3.KoinAware
import app.error.NetworkException
import app.error.NetworkException.ErrorType.ITEM_NOT_FOUND
import app.error.NetworkException.ErrorType.SERVER_SIDE_ERROR
import com.squareup.moshi.JsonAdapter
import retrofit2.HttpException as HttpStatusException
import okhttp3.Response

object ApiErrorMapper : KoinAware {

    internal val adapter: JsonAdapter<ApiStatus> by lazy(ErrorAdapterProvider)

    fun toApiError(error: Throwable): NetworkException? {
        return if (error is HttpStatusException) fromException(error) else null
    }

    fun fromException(error: HttpStatusException): NetworkException {
        // This is checked before 404 and before any body parsing, so a 503 never reads the error
        // body.
        if (error.code() >= 500) return NetworkException(error.code(), SERVER_SIDE_ERROR)

        if (error.code() == 404) return NetworkException(error.code(), ITEM_NOT_FOUND)

        val apiErrorStatus: ApiStatus? = try {
            val string: String = error.response()?.errorBody()?.string() ?: ""
            adapter.fromJson(string)
        } catch (ignore: Throwable) {
            null
        }
        return NetworkException(error.code(), apiErrorStatus?.code)
    }

    /**
     * Returns null for successful responses. The body is consumed by string(), which is why
     * NetworkLogoutInterceptor passes a peeked copy here.
     */
    fun fromResponse(response: Response): NetworkException? {
        if (response.isSuccessful) return null
        val apiErrorStatus: ApiStatus? = try {
            val string: String = response.body?.string() ?: ""
            adapter.fromJson(string)
        } catch (ignore: Throwable) {
            null
        }
        return NetworkException(response.code, apiErrorStatus?.code)
    }
}
