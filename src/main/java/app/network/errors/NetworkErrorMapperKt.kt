/*
 * Extension helpers that route Rx Completable and Single errors through the HTTP error mappers.
 */
package app.network.errors

import io.reactivex.Completable
import io.reactivex.Single

fun Completable.mapCompletableErrors(): Completable = onErrorResumeNext(CompletableErrorMapper)

fun <T> Single<T>.mapSingleErrors(): Single<T> = onErrorResumeNext(SingleErrorMapper)
