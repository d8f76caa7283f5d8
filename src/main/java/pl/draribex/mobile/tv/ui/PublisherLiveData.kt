package pl.draribex.mobile.tv.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import ze.a_2
import ze.m_2
import ze.s_2

/**
 * Wraps the chain with LiveDataReactiveStreams.fromPublisher, which subscribes only while the
 * LiveData has active observers.
 */
fun <T> m_2<T>.flowableToLiveData(
    backPressureStrategy: a_2 = a_2.LATEST
): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(
        this.a0(bf.a_2.a())
            .u0(backPressureStrategy)
            .f { ds.a_2.i(it, "___toLiveData___") }
    )

fun <T> s_2<T>.observableToLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(
        this.s(bf.a_2.a())
            .D()
    )
}
