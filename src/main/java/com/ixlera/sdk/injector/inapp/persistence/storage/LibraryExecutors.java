/*
 * Provides one process-wide set of three executors. Disk work goes to a single-thread executor, so
 * those tasks run one at a time in submission order. Network work goes to a fixed pool of three
 * threads. A third executor posts tasks to the main thread's looper. getInstance builds the set
 * lazily under a lock, and the accessors then return the same executors on every call.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LibraryExecutors {

    private static LibraryExecutors instance;
    private static final Object lock = new Object();

    private final Executor diskIOExecutor;
    private final Executor mainThreadExecutor;
    private final Executor networkIOExecutor;

    private LibraryExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        diskIOExecutor = diskIO;
        networkIOExecutor = networkIO;
        mainThreadExecutor = mainThread;
    }

    public static LibraryExecutors getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LibraryExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3), new MainThreadExecutor(null));
                }

            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIOExecutor;
    }

    public Executor mainThread() {
        return mainThreadExecutor;
    }

    public Executor networkIO() {
        return networkIOExecutor;
    }

    public static class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so each posted command runs on the main thread after the
         * messages already queued there.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        /**
         * The marker is ignored and may be null, as getInstance passes it; it only picks this
         * public constructor over the private one.
         */
        public MainThreadExecutor(ConstructorMarker marker) {
            this();
        }

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        private MainThreadExecutor() {}

    }

}
