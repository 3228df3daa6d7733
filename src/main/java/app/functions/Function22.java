/*
 * Marker interface over kotlin.Function with parameters T1, T2 and R, declaring no methods.
 */
package app.functions;

public interface Function22<T1 extends Object, T2 extends Object, R extends Object> extends kotlin.Function<R> {
}
