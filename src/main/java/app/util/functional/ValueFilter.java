/*
 * Untyped predicate whose test returns true when the value passes.
 */
package app.util.functional;

/** Single-value predicate */
public interface ValueFilter {
    boolean test(Object value);
}
