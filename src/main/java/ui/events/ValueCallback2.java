package ui.events;

/**
 * Receives the value of an event that EventObserver hands on.
 */
public interface ValueCallback2<T> {
    void accept(T value);
}
