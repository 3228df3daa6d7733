/*
 * Schedulers create workers that run actions and return a subscription that cancels them.
 */
package lornenia;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    abstract public Worker createWorker();

    public abstract static class Worker implements Subscription {
        abstract public Subscription schedule(final rx.functions.Action0 action);
    }

    /**
     * Reads minutes from the rx.scheduler.drift-tolerance system property, defaulting to 15, and
     * converts them to nanoseconds: 15 minutes is 900,000,000,000 ns.
     */
    static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15));
}
