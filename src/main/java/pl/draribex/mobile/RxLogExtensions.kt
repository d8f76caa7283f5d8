@file:JvmName("RxLogExtensions")

package pl.draribex.mobile

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import logging.Logger

/**
 * Subscribes; an error is logged through [Logger] instead of reaching the global error handler.
 */
fun Completable.subscribeWithLog(): Disposable =
    subscribe({ }, { Logger.e(it) })

/** Same as [Completable.subscribeWithLog], called with the stream as the argument. */
@JvmName("subscribeCompletableWithLog")
fun subscribeWithLog(completable: Completable): Disposable =
    completable.subscribeWithLog()

/** Subscribes, ignoring items; an error is logged through [Logger]. */
fun <T : Any> Observable<T>.subscribeObservableWithLog(): Disposable =
    subscribe({ }, { Logger.e(it) })

/** Subscribes with logged errors; the caller may keep the Disposable or drop it. */
fun Completable.fireAndForget(): Disposable =
    subscribeWithLog()

/** Subscribes with logged errors and drops the Disposable. */
fun Completable.subscribeFireAndForget() {
    subscribeWithLog()
}
