// A stand-in for Room's androidx.room.rxjava3.RxRoom (artifact room-rxjava3), which no registry
// serves here: only room-rxjava2 is available. It has just the member the Room DAOs of the SDK
// copy call, built on RxJava 3 the way Room's own does it.
package androidx.room.rxjava3;

import androidx.room.EmptyResultSetException;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * A Single that runs the query callable on each subscription: its result is emitted, a thrown
     * exception is the error, and a null result is an EmptyResultSetException error.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            final T result;
            try {
                result = callable.call();
            } catch (Throwable error) {
                emitter.tryOnError(error);
                return;
            }
            if (result == null) {
                emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }
}
