/*
 * Contract for API calls whose success carries no data; the chaining methods return BasicApiCall
 * rather than this interface.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public interface IApiCall<T> {

    void cancel();

    BasicApiCall<T> doFinally(@NonNull ActionListener listener);

    /**
     * onSuccess takes no data, and onError receives an ApiError.
     */
    void execute(@NonNull final ActionListener onSuccess, @NonNull final DataActionListener<ApiError> onError);

    Observable<T> getObservable();

    BasicApiCall<T> onSubscribe(@NonNull ActionListener listener);

    BasicApiCall<T> subscribeOn(@NonNull Scheduler scheduler);
}
