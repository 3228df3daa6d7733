/*
 * Provides initialized, which wraps a ready value in InitializedLazy.
 */
package app.lazy;

class LazyFactory extends LazyFactoryBase {

    public LazyFactory() {
    }

    public static Lazy initialized(Object value) {
        return new InitializedLazy(value);
    }
}
