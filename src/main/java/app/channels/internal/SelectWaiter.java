/*
 * Holds a single Waiter and prints it wrapped as WaiterEB(...).
 */
package app.channels.internal;

import kotlinx.coroutines.Waiter;

final class SelectWaiter  {
    public final Waiter waiter;

    public SelectWaiter(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
