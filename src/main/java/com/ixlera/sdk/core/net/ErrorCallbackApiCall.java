/*
 * Adds an ErrorListener that runs before the error listener passed to execute; success follows the
 * base path.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.ErrorListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;

public class ErrorCallbackApiCall<T> extends BasicApiCall<T> {

    private final ErrorListener errorListener;

    public ErrorCallbackApiCall(Observable<T> observable, ErrorListener errorListener) {
        super(observable);
        this.errorListener = errorListener;
    }



    @Override
    public void notifyError(Throwable throwable) {
        // Built separately from the ApiError that super creates for the same throwable.
        ApiError error = new ApiError(throwable);
        errorListener.onError(error);
        super.notifyError(throwable);
    }
}
