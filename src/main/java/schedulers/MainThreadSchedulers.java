/*
 * Lazily builds one HandlerScheduler on the main looper and hands it out through RxAndroid's
 * plugin hooks.
 */
package schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

/**
 * Scheduler for posting to the main thread.
 */
public abstract class MainThreadSchedulers {

    public static Scheduler mainThread() {
        // Each call passes through onMainThreadScheduler, so an installed override replaces the
        // cached scheduler.
        return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }

    private static final Scheduler mainThreadScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() {
            return MainThreadHolder.instance;
        }
    });

    private static abstract class MainThreadHolder {
        /**
         * Holder class defers creating the Handler until the init callable first reads it.
         */
        static final Scheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
