/*
 * Turns a Reactive Streams Publisher into LiveData whose value follows the publisher's items. Each
 * time the LiveData gains active observers, it subscribes a fresh PublisherSubscriber and records
 * it in activeSubscriber. When it loses them, it takes that subscriber out and cancels its
 * upstream subscription. Items are posted with postValue, errors end in an exception on the main
 * thread, and completion only clears the record.
 */
package pl.draribex.mobile.tv.ui;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicReference;

import androidx.arch.core.executor.ArchTaskExecutor;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataAdapters {
  public static <T> LiveData<T> toLiveData(Publisher<T> publisher) {
    return new PublisherLiveData<>(publisher);
  }

  public static class PublisherLiveData<T> extends LiveData<T> {

    public final Publisher<T> source;

    public final AtomicReference<PublisherSubscriber> activeSubscriber;

    public PublisherLiveData(Publisher<T> source) {
      this.source = source;
      this.activeSubscriber = new AtomicReference<>();
    }

    private void emitValue(T value) {
      // postValue may be called from any thread. If several values arrive before the main thread
      // runs, only the latest is delivered.
      this.postValue(value);
    }

    // Subscribes to the publisher while the LiveData has active observers.
    @Override
    public void onActive() {
      super.onActive();

      final PublisherSubscriber subscriber = new PublisherSubscriber();
      this.activeSubscriber.set(subscriber);
      this.source.subscribe(subscriber);
    }

    @Override
    public void onInactive() {
      super.onInactive();

      // getAndSet(null) clears the record first, so a later onError or onComplete from the old
      // subscriber finds nothing to clear.
      final PublisherSubscriber subscriber = this.activeSubscriber.getAndSet(null);
      if (subscriber != null) {
        subscriber.cancelUpstream();
      }
    }

    public final class PublisherSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {
      public void cancelUpstream() {
        final Subscription subscription = this.get();
        if (subscription != null) {
          subscription.cancel();
        }
      }

      @Override
      public void onSubscribe(Subscription subscription) {
        // Only the first subscription is kept; any later one is cancelled.
        if (this.compareAndSet(null, subscription)) {
          // Long.MAX_VALUE asks for unbounded demand, so the publisher can push items without
          // further request calls.
          subscription.request(Long.MAX_VALUE);
        } else {
          subscription.cancel();
        }
      }

      @Override
      public void onNext(T value) {
        PublisherLiveData.this.emitValue(value);
      }

      @Override
      public void onError(final Throwable throwable) {
        // compareAndSet clears the record only if this subscriber is still the current one. A
        // newer subscriber from a later activation is left in place.
        PublisherLiveData.this.activeSubscriber.compareAndSet(this, null);

        // Rethrow on the main thread so the error is not silently lost.
        ArchTaskExecutor.getInstance().executeOnMainThread(new Runnable() {
          @Override
          public void run() {
            throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", throwable);
          }
        });
      }

      @Override
      public void onComplete() {
        PublisherLiveData.this.activeSubscriber.compareAndSet(this, null);
      }
    }
  }
}
