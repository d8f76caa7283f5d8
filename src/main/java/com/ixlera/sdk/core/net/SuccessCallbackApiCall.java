/*
 * Adds a SuccessListener that runs before the success listener passed to execute; errors follow
 * the base path.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.SuccessListener;

import io.reactivex.rxjava3.core.Observable;

public class SuccessCallbackApiCall<T> extends BasicApiCall<T> {

    private final SuccessListener successListener;

    public SuccessCallbackApiCall(Observable<T> observable, SuccessListener successListener) {
        super(observable);
        this.successListener = successListener;
    }

    @Override
    public void notifySuccess(@NonNull T result) {
        // Runs once per emitted item, and the result itself is not passed to it.
        successListener.onSuccess();
        super.notifySuccess(result);
    }
}
