/*
 * Subscribes a Completable, logging the optional message on completion and logging any error
 * through Timber.
 */
package app.rx

import io.reactivex.Completable
import timber.log.Timber

fun Completable.subscribeLogged(msg: String? = null) = subscribe(
        { msg?.let { Timber.d(it) } },
        { Timber.e(it) }
)
