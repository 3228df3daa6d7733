package app.lazy;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Base of LazyFactory: builds a Lazy that runs the initializer once, on the first getValue, under
 * a lock.
 */
public abstract class LazyFactoryBase {

    public static Lazy of(Function0 initializer) {
        kotlin.Lazy lazy = LazyKt.lazy(initializer);
        return new Lazy() {
            public Object getValue() {
                return lazy.getValue();
            }

            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
