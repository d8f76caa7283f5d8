/*
 * Adds a SuccessListener and an ErrorListener that run before the listeners passed to execute.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.ErrorListener;
import com.ixlera.sdk.SuccessListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;

public class CallbackApiCall<T> extends BasicApiCall<T> {

    private final SuccessListener successListener;
    private final ErrorListener errorListener;

    public CallbackApiCall(Observable<T> observable, SuccessListener successListener, ErrorListener errorListener) {
        super(observable);
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public void notifySuccess(@NonNull T result) {
        // Runs before the execute listener, so if it throws, that listener is never reached.
        successListener.onSuccess();
        super.notifySuccess(result);
    }

    @Override
    public void notifyError(Throwable throwable) {
        // This ApiError and the one super builds are separate objects made from the same
        // throwable.
        ApiError error = new ApiError(throwable);
        errorListener.onError(error);
        super.notifyError(throwable);
    }
}
