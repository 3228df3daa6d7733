/*
 * Collects subscriptions in a lazily created list and ends them all together. add and unsubscribe
 * lock on the instance, while isUnsubscribed reads the volatile flag without a lock. unsubscribe
 * detaches the list inside the lock and unsubscribes the entries outside it, so their callbacks
 * run without holding the lock.
 */
package lornenia;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the subscriptions of one subscriber. Once unsubscribed it stays so: the held subscriptions
 * are unsubscribed, and any added later is unsubscribed at once.
 */
public final class SubscriptionList implements Subscription {
    /**
     * Null until the first add, and null again after unsubscribe.
     */
    private List<Subscription> subscriptions;
    private volatile boolean unsubscribed;

    public void add(Subscription s) {
        if (s.isUnsubscribed()) {
            return;
        }
        // The unlocked check avoids the lock once unsubscribed; the second check inside the lock
        // catches an unsubscribe that raced in between.
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new ArrayList<>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // Reached only when this list is already unsubscribed, so the new subscription is ended at
        // once.
        s.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        List<Subscription> list;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            list = subscriptions;
            subscriptions = null;
        }
        if (list != null) {
            for (Subscription s : list) {
                s.unsubscribe();
            }
        }
    }
}
