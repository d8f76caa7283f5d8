/*
 * Makes sure the wrapped Observer sees onNext, onError and onComplete one at a time, even when
 * upstream calls them from several threads. The emitting flag, guarded by this object's lock,
 * marks that some thread is delivering. Other threads append NotificationLite entries to queue and
 * return. After its own signal, the delivering thread runs drain to replay the queued entries
 * outside the lock. The volatile done flag cuts off further signals once a terminal event or
 * dispose is seen.
 */
package app.rx2;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Wraps a downstream Observer and serializes the calls made to it; signals arriving while
 * another one is being delivered are queued and delivered afterwards.
 *
 * @param <T> the value type
 */
public final class SerializedSubscriber<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;
    public final boolean delayError;

    public Disposable upstream;

    /**
     * Read and written only under the lock; it stays true from the start of a delivery until drain
     * finds an empty queue.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked early checks see it; the re-checks made under the lock give the
     * final answer.
     */
    public volatile boolean done;

    /**
     * Constructs a SerializedSubscriber by wrapping the given actual Observer.
     *
     * @param downstream the actual Observer
     */
    public SerializedSubscriber(Observer<? super T> downstream) {
        this(downstream, false);
    }

    /**
     * Constructs a SerializedSubscriber by wrapping the given actual Observer.
     *
     * @param downstream the actual Observer
     * @param delayError if true, an error is queued after the pending items instead of ahead of them
     */
    public SerializedSubscriber(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable s) {
        // A second onSubscribe fails validation and is not forwarded, so downstream sees only one
        // subscription.
        if (DisposableHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // A null item cancels upstream and becomes a NullPointerException error through the normal
        // onError path.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    // The queue grows in linked chunks of 4 slots and is created only when a
                    // second signal arrives during a delivery.
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so downstream code never runs while the lock is held; drain
        // then hands over anything queued meanwhile.
        downstream.onNext(t);
        drain();
    }

    @Override
    public void onError(Throwable t) {
        // A second terminal error goes to the global RxJavaPlugins handler instead of downstream.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else
            if (emitting) {
                done = true;
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                Object err = NotificationLite.error(t);
                // With queue [a, b], delayError gives [a, b, error]. Otherwise setFirst overwrites
                // a, giving [error, b], and replay stops at the error, so b is never delivered.
                if (delayError) {
                    q.add(err);
                } else {
                    q.setFirst(err);
                }
                return;
            } else {
                done = true;
                // emitting stays true so no later drain starts after the terminal signal.
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                // Completion is appended after pending items, and the current emitter's drain
                // delivers it in order.
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Swaps the whole queue out under the lock and replays it unlocked, repeating until the queue
     * is empty, which clears emitting. When accept reaches a terminal entry it returns true, and
     * drain exits with emitting still true, so no further deliveries start.
     */
    public void drain() {
        AppendOnlyLinkedArrayList<Object> q;
        for (;;) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // Setting done first makes later signals return early, before upstream is cancelled.
        done = true;
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
