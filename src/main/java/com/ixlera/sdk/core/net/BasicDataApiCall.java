/*
 * Follows the same flow as BasicApiCall, except that the success listener receives each emitted
 * item. execute subscribes to the current Observable, passes items to notifySuccess and errors to
 * notifyError, and keeps the Disposable for cancel. The notify methods are the hooks that
 * subclasses override.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.RxDisposer;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Action;

public class BasicDataApiCall<T> implements IDataApiCall<T> {


    /**
     * Reassigned by doFinally, onSubscribe and subscribeOn, so they only affect an execute called
     * later, and getObservable returns the chain built so far.
     */
    private Observable<T> observable;
    private io.reactivex.rxjava3.disposables.Disposable disposable;

    public BasicDataApiCall(Observable<T> observable) {
        this.observable = observable;
    }

    private DataActionListener<T> successListener;
    private DataActionListener<ApiError> errorListener;

    /**
     * Called once per emitted item, so a multi-item Observable calls the listener several times
     * and an empty one never calls it.
     */
    public void notifySuccess(@NonNull T result) {
        successListener.onDataAction(result);
    }

    @Override
    public void cancel() {
        // Disposes only the latest execute's subscription, and that disposal also triggers any
        // doFinally listener.
        RxDisposer.dispose(disposable);
    }

    @Override
    public BasicDataApiCall<T> doFinally(@NonNull final ActionListener listener) {
        observable = observable.doFinally(new Action() {
            @Override
            public void run() {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public void execute(@NonNull final DataActionListener<T> onSuccess, @NonNull final DataActionListener<ApiError> onError) {
        this.successListener = onSuccess;
        this.errorListener = onError;

        // The listener fields must be set before this subscribe, because without subscribeOn the
        // Observable can emit synchronously inside the call.
        this.disposable = observable.subscribe(new io.reactivex.rxjava3.functions.Consumer<T>() {
            @Override
            public void accept(T result) {
                notifySuccess(result);
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                notifyError(throwable);
            }
        });
    }

    @Override
    public Observable<T> getObservable() {
        return this.observable;
    }

    @Override
    public BasicDataApiCall<T> onSubscribe(@NonNull final ActionListener listener) {
        observable = observable.doOnSubscribe(new io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.rxjava3.disposables.Disposable disposable) {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicDataApiCall<T> subscribeOn(@NonNull Scheduler scheduler) {
        this.observable = observable.subscribeOn(scheduler);
        return this;
    }

    public void notifyError(Throwable throwable) {
        // Each failure becomes a fresh ApiError built from the throwable.
        ApiError error = new ApiError(throwable);
        errorListener.onDataAction(error);
    }
}
