package pl.draribex.mobile.data.source.utils

import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Call

/**
 * Provide header of given name as Single string.
 * [cancelHeaderCall] is called on dispose, so it's safe and fast to discard returned Single.
 */
fun <T> Call<T>.getHeaderValue(name: String): Single<String> =
    Single.create<String> { emitter -> emitHeaderValue(this, name, emitter) }
        .doOnDispose { cancelHeaderCall(this) }

/**
 * Execute [Call.execute], get header from result in [Response.headers] and emit it by [emitter].
 * If exception was thrown, this exception is emitted by [emitter].
 */
fun emitHeaderValue(call: Call<*>, name: String, emitter: SingleEmitter<String>) {
    try {
        // execute() blocks, so the request runs on whatever thread subscribes.
        call.execute()
            .headers()[name]
            ?.let { emitter.onSuccess(it) }
            ?: emitter.onError(Throwable("Null header value"))
    } catch (exception: Throwable) {
        emitter.onError(exception)
    }
}

/**
 * Cancel request of given [Call].
 */
fun cancelHeaderCall(call: Call<*>) =
    call.cancel()
