/*
 * Contract for API calls whose success listener receives the emitted value; the chaining methods
 * return BasicDataApiCall rather than this interface.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public interface IDataApiCall<T> {

    void cancel();

    BasicDataApiCall<T> doFinally(@NonNull ActionListener listener);

    /**
     * onSuccess receives each emitted item of type T, and onError receives an ApiError.
     */
    void execute(@NonNull final DataActionListener<T> onSuccess, @NonNull final DataActionListener<ApiError> onError);

    Observable<T> getObservable();

    BasicDataApiCall<T> onSubscribe(@NonNull ActionListener listener);

    BasicDataApiCall<T> subscribeOn(@NonNull Scheduler scheduler);
}
