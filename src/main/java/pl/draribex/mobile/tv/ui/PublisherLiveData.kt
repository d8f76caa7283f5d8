/*
 * Converts RxJava streams into LiveData by moving emissions onto the Android main thread and
 * wrapping them as a Flowable, which the lifecycle library's toLiveData adapter then subscribes
 * to.
 */
package pl.draribex.mobile.tv.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * The backpressure strategy defaults to LATEST, so only the newest pending item is kept when the
 * main thread falls behind. Errors are logged before they reach the adapter.
 */
fun <T> Observable<T>.flowableToLiveData(
    backPressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST
): LiveData<T> =
    (
        this.observeOn(AndroidSchedulers.mainThread())
            .toFlowable(backPressureStrategy)
            .doOnError { Timber.e(it, "___toLiveData___") }
    ).toLiveData()

/**
 * Unlike the Observable variant, no error logging is attached here.
 */
fun <T> Single<T>.observableToLiveData(): LiveData<T> {
    return (
        this.observeOn(AndroidSchedulers.mainThread())
            .toFlowable()
    ).toLiveData()
}
