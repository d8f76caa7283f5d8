package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.RxDisposer;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import mf.j_2;
import mf.m_2;

import pf.a_2;

/**
 * Routes the result of a j_2 to the listeners given to execute. onSubscribe, doFinally and
 * subscribeOn replace the stored observable, so they only affect an execute made after them.
 */
public class BasicApiCall<T> implements IApiCall<T> {


    private j_2<T> observable;
    private nf.c_2 disposable;

    public BasicApiCall(j_2<T> observable) {
        this.observable = observable;
    }

    private ActionListener successListener;
    private DataActionListener<ApiError> errorListener;

    /**
     * successListener is set only by execute. Subclasses override this to run their own callback
     * first, then call super.
     */
    public void notifySuccess(@NonNull T result) {
        successListener.onAction();
    }

    @Override
    public void cancel() {
        // Acts on the disposable of the most recent execute; subscriptions from earlier calls are
        // no longer referenced.
        RxDisposer.dispose(disposable);
    }

    @Override
    public BasicApiCall<T> doFinally(@NonNull final ActionListener listener) {
        observable = observable.h(new a_2() {
            @Override
            public void run() {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public void execute(@NonNull final ActionListener onSuccess, @NonNull final DataActionListener<ApiError> onError) {
        this.successListener = onSuccess;
        this.errorListener = onError;

        // Each call subscribes again and overwrites both listeners and the stored disposable.
        this.disposable = observable.B(new pf.c_2<T>() {
            @Override
            public void accept(T result) {
                notifySuccess(result);
            }
        }, new pf.c_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                notifyError(throwable);
            }
        });
    }

    @Override
    public j_2<T> getObservable() {
        return this.observable;
    }

    @Override
    public BasicApiCall<T> onSubscribe(@NonNull final ActionListener listener) {
        observable = observable.j(new pf.c_2<nf.c_2>() {
            @Override
            public void accept(nf.c_2 disposable) {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicApiCall<T> subscribeOn(@NonNull m_2 scheduler) {
        this.observable = observable.E(scheduler);
        return this;
    }

    public void notifyError(Throwable throwable) {
        // Every error is wrapped in a new ApiError before it reaches the listener.
        ApiError error = new ApiError(throwable);
        errorListener.onDataAction(error);
    }
}
