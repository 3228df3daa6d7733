package app.lazy;

import org.jetbrains.annotations.NotNull;

final class Defaults {
    @NotNull
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }

    /**
     * Returns a new LazyPolicy on every call, so callers never share one instance.
     */
    public static final LazyPolicy defaultPolicy() {
        return new LazyPolicy(2, 1, 20);
    }
}
