package app.queues;

/**
 * Adds a predicate over any Object to what he0.c_2 declares.
 */
public interface ObjectFilter extends io.reactivex.functions.Predicate {
    boolean test(Object value);
}
