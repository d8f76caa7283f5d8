/*
 * Resume function for Completable streams: Retrofit HTTP errors are replaced by mapped
 * NetworkException errors, and any other error is re-emitted unchanged.
 */
package app.network.errors

import io.reactivex.Completable
import retrofit2.HttpException as HttpStatusException

internal object CompletableErrorMapper : (Throwable) -> Completable {

    override fun invoke(error: Throwable): Completable = when (error) {
        is HttpStatusException -> Completable.error(ApiErrorMapper.fromException(error))
        else -> Completable.error(error)
    }
}
