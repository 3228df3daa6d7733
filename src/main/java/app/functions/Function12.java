/*
 * Marker interface over kotlin.Function with type parameters T and R, declaring no methods.
 */
package app.functions;

public interface Function12<T extends Object, R extends Object> extends kotlin.Function<R> {
}
