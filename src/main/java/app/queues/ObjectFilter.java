package app.queues;

/**
 * Adds a predicate over any Object to what he0.c_2 declares.
 */
public interface ObjectFilter extends he0.c_2 {
    boolean test(Object value);
}
