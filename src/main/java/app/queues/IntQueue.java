/*
 * Queue that adds drainTo, which takes an int request and returns an int.
 */
package app.queues;

public interface IntQueue extends Queue {
    int drainTo(int reqested);
}
