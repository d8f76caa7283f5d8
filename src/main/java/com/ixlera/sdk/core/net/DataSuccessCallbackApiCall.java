/*
 * Adds a DataSuccessListener that gets each emitted item before the success listener passed to
 * execute; errors follow the base path unchanged.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.DataSuccessListener;

import io.reactivex.rxjava3.core.Observable;

public class DataSuccessCallbackApiCall<T> extends BasicDataApiCall<T> {

    private final DataSuccessListener<T> dataSuccessListener;

    public DataSuccessCallbackApiCall(Observable<T> observable, DataSuccessListener<T> dataSuccessListener) {
        super(observable);
        this.dataSuccessListener = dataSuccessListener;
    }

    @Override
    public void notifySuccess(@NonNull T result) {
        // The same result object reaches both listeners, this one first.
        dataSuccessListener.onSuccess(result);
        super.notifySuccess(result);
    }

}
