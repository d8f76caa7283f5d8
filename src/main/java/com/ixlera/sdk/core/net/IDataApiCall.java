package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import mf.j_2;
import mf.m_2;

/**
 * Call that hands the emitted value to the success listener and failures as ApiError. Chaining
 * methods must be called before execute.
 */
public interface IDataApiCall<T> {

    void cancel();

    BasicDataApiCall<T> doFinally(@NonNull ActionListener listener);

    void execute(@NonNull final DataActionListener<T> onSuccess, @NonNull final DataActionListener<ApiError> onError);

    j_2<T> getObservable();

    BasicDataApiCall<T> onSubscribe(@NonNull ActionListener listener);

    BasicDataApiCall<T> subscribeOn(@NonNull m_2 scheduler);
}
