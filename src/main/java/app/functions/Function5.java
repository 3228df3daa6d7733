package app.functions;

/**
 * A functional interface (callback) that computes a value of type `R` given parameters from `T1` to `T5`.
 */
public interface Function5<T1 extends Object, T2 extends Object, T3 extends Object, T4 extends Object, T5 extends Object, R extends Object> extends kotlin.Function<R> {
	/**
	 * Arguments arrive in declaration order; nothing here restricts null values.
	 */
	R invoke(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
}
