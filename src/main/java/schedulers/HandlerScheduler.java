/*
 * RxJava scheduler that runs tasks by posting messages to an Android Handler. Each worker sends
 * every task as a Message whose callback is a ScheduledRunnable and whose obj is the worker, so
 * disposing the worker removes all of its pending messages in one call, while disposing the
 * returned ScheduledRunnable removes just that task. When async is set, messages are marked
 * asynchronous. Exceptions thrown by a task go to RxJavaPlugins.onError instead of the handler's
 * thread.
 */
package schedulers;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {

    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    /**
     * Each call makes a new worker on the shared handler, so disposing one worker leaves other
     * workers' messages queued.
     */
    @Override public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    private static final class HandlerWorker extends Worker {

        private final Handler handler;
        private final boolean async;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // A disposed worker schedules nothing and returns an already disposed Disposable.
            if (disposed) {
                return Disposables.disposed();
            }

            // The plugin hook may wrap or replace the task before it is posted.
            runnable = RxJavaPlugins.onSchedule(runnable);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            // toMillis truncates, so a delay of 1500 microseconds becomes 1 ms and anything under
            // 1 ms posts with zero delay.
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {

        private final Handler handler;
        private final Runnable delegate;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override public void dispose() {
            // Removes this runnable's pending messages; a run already in progress is not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
