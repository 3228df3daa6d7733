package app.queues;

/**
 * Adds a predicate over any Object to what RxJava's Predicate declares.
 */
public interface ObjectFilter extends io.reactivex.functions.Predicate {
    boolean test(Object value);
}
