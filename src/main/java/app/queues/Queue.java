/*
 * Minimal queue contract of offer, poll, isEmpty and clear; poll may throw any Throwable.
 */
package app.queues;

public interface Queue {
    void clear();
    boolean isEmpty();
    Object poll() throws Throwable;
    boolean offer(Object value);
}
