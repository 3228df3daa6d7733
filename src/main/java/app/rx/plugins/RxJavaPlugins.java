/*
 * Static hook points for schedulers. Each entry point returns the given scheduler, or the result
 * of calling the default, unless a handler is installed. Handler failures are rethrown through
 * ExceptionHelper.wrapOrThrow, and null schedulers are rejected.
 */
package app.rx.plugins;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

public abstract class RxJavaPlugins {
    /**
     * When set, replaces the plain call of the default Callable in initScheduler.
     */
    private static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> onInitSchedulerHandler;
    /**
     * When set, maps every scheduler passed to onScheduler.
     */
    private static volatile Function<? super Scheduler, ? extends Scheduler> onComputationHandler;



    /**
     * Any Throwable from the handler, checked or not, leaves as the result of
     * ExceptionHelper.wrapOrThrow, so callers declare no exceptions.
     */
    static Object applyHandler(Function func, Object value) {
        try {
            return func.apply(value);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    static Scheduler applyCallableHandler(Function<? super Callable<Scheduler>, ? extends Scheduler> func, Callable c) {
        // The handler receives the Callable itself, not its result, so it decides whether the
        // default is ever created.
        Scheduler d = (Scheduler) applyHandler(func, c);
        Objects.requireNonNull(d, "Scheduler Callable returned null");
        return d;
    }

    /**
     * Default path: a throwing Callable or a null result both leave through wrapOrThrow.
     */
    static Scheduler callRequireNonNull(Callable<Scheduler> c) {
        try {
            Scheduler d = (Scheduler) c.call();
            Objects.requireNonNull(d, "Scheduler Callable returned null");
            return d;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        Objects.requireNonNull(defaultScheduler, "scheduler == null");
        // Read once into a local, so a concurrent change of the volatile field cannot split the
        // null check from the call.
        Function<? super Callable<Scheduler>, ? extends Scheduler> f = onInitSchedulerHandler;
        if (f == null) {
            return callRequireNonNull(defaultScheduler);
        }
        return applyCallableHandler(f, defaultScheduler);
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Function<? super Scheduler, ? extends Scheduler> f = onComputationHandler;
        // With no handler the same instance comes back unchanged.
        if (f == null) {
            return scheduler;
        }
        return (Scheduler) applyHandler(f, scheduler);
    }
}
