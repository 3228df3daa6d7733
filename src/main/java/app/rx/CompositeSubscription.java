package app.rx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import lornenia.j_2;

import app.rx.plugins.RxPlugins;

/**
 * Collects subscriptions so one d() releases them all. After that, add unsubscribes each new
 * arrival immediately.
 */
public final class CompositeSubscription implements j_2 {
    private List subscriptions;
    private volatile boolean unsubscribed;

    private static void unsubscribeAll(Collection collection) {
        if (collection == null) {
            return;
        }
        List<Throwable> list = null;
        // Every subscription is tried. Failures are collected and handed to RxPlugins.throwIfAny
        // after the loop.
        for (j_2 subscription : (Collection<j_2>) collection) {
            try {
                subscription.d();
            } catch (Throwable th) {
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(th);
            }
        }
        RxPlugins.throwIfAny(list);
    }

    /**
     * A null argument throws NullPointerException at the c() call.
     */
    public void add(j_2 subscription) {
        // Subscriptions that are already unsubscribed are neither stored nor touched.
        if (subscription.c()) {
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
        subscription.d();
    }

    // Whether this composite has already been unsubscribed.
    @Override
    public boolean c() {
        return this.unsubscribed;
    }

    // Unsubscribes every added subscription, only the first time it is called.
    @Override
    public void d() {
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
