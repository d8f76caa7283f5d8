/*
 * Supplies a main-thread Scheduler: the holder class creates a HandlerScheduler on the main looper
 * only when first touched. mainThread passes that scheduler through the RxAndroid hook on each
 * call, so an installed hook can replace it.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.android.plugins.RxAndroidPlugins;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {
    public static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            return MainHolder.MAIN_THREAD;
        }
    });

    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }

    public static final class MainHolder {
        public static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
