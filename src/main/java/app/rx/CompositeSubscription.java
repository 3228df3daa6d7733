package app.rx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import lornenia.Subscription;

import rx.exceptions.Exceptions;

/**
 * Collects subscriptions so one unsubscribe() releases them all. After that, add unsubscribes each new
 * arrival immediately.
 */
public final class CompositeSubscription implements Subscription {
    private List subscriptions;
    private volatile boolean unsubscribed;

    private static void unsubscribeAll(Collection collection) {
        if (collection == null) {
            return;
        }
        List<Throwable> list = null;
        // Every subscription is tried. Failures are collected and handed to Exceptions.throwIfAny
        // after the loop.
        for (Subscription subscription : (Collection<Subscription>) collection) {
            try {
                subscription.unsubscribe();
            } catch (Throwable th) {
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(th);
            }
        }
        Exceptions.throwIfAny(list);
    }

    /**
     * A null argument throws NullPointerException at the isUnsubscribed() call.
     */
    public void add(Subscription subscription) {
        // Subscriptions that are already unsubscribed are neither stored nor touched.
        if (subscription.isUnsubscribed()) {
            return;
        }
        if (!this.unsubscribed) {
            synchronized (this) {
                if (!this.unsubscribed) {
                    List list = this.subscriptions;
                    if (list == null) {
                        list = new LinkedList();
                        this.subscriptions = list;
                    }
                    list.add(subscription);
                    return;
                }
            }
        }
        // Reached only when this composite is already unsubscribed.
        subscription.unsubscribe();
    }

    // Whether this composite has already been unsubscribed.
    @Override
    public boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    // Unsubscribes every added subscription, only the first time it is called.
    @Override
    public void unsubscribe() {
        List list;
        if (this.unsubscribed) {
            return;
        }
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            this.unsubscribed = true;
            List list2 = this.subscriptions;
            // The list is detached under the lock and unsubscribed outside it, so member callbacks
            // do not run while holding this monitor.
            this.subscriptions = null;
            list = list2;
        }
        unsubscribeAll(list);
    }
}
