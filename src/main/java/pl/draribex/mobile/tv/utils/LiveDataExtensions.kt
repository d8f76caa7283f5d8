/*
 * LiveData helpers. findDeeplinkItem searches the current list for the entry whose item equals the
 * given destination, and returns null when there is no value or no match. zipWith merges two
 * sources into a MediatorLiveData of pairs.
 */
package pl.draribex.mobile.tv.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import deeplink.DeeplinkEntry
import logging.Logger
import app.model.Destination

fun LiveData<List<DeeplinkEntry<Destination>>>.findDeeplinkItem(deeplink: Destination): DeeplinkEntry<Destination>? =
    value?.find { deeplinkEntry -> deeplinkEntry.item == deeplink }

/**
 * liveA and liveB are only used for logging. The pairs are built from values read when each source
 * emits.
 */
fun <A, B> LiveData<A>.zipWith(liveData: LiveData<B>): LiveData<Pair<A?, B?>> {
    val liveA = this@zipWith.value
    val liveB = liveData.value
    Logger.d("zipWith: $liveA $liveB")
    val result = MediatorLiveData<Pair<A?, B?>>()
    // When either source emits, the result pairs the new value with the other source's current
    // value, which is null if that source has not emitted yet.
    result.addSource(this) {
        result.value = it to liveData.value
    }
    result.addSource(liveData) {
        result.value = value to it
    }
    return result
}
