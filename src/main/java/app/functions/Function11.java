/*
 * Marker interface over kotlin.Function with eleven argument type parameters and result R,
 * declaring no methods.
 */
package app.functions;

public interface Function11<T1 extends Object, T2 extends Object, T3 extends Object, T4 extends Object, T5 extends Object, T6 extends Object, T7 extends Object, T8 extends Object, T9 extends Object, T10 extends Object, T11 extends Object, R extends Object> extends kotlin.Function<R> {
}
