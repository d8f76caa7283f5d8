package com.ixlera.sdk;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Disposes a subscription that may be null or already disposed.
 */
public final class RxDisposer {

    private RxDisposer() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
