/*
 * Single counterpart of CompletableErrorMapper. Returning Single<Nothing> lets one instance resume
 * a Single of any element type.
 */
package app.network.errors

import io.reactivex.Single
import retrofit2.HttpException as HttpStatusException

internal object SingleErrorMapper : (Throwable) -> Single<Nothing> {

    override fun invoke(error: Throwable): Single<Nothing> = when (error) {
        is HttpStatusException -> Single.error(ApiErrorMapper.fromException(error))
        else -> Single.error(error)
    }
}
