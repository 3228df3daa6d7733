/*
 * Marker interface extending kotlin.Function with result R, declaring no methods.
 */
package app.functions;

public interface Function02<R extends Object> extends kotlin.Function<R> {
}
