package app.lazy;

import kotlin.KotlinVersion;

import org.jetbrains.annotations.NotNull;

final class Defaults {
    @NotNull
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }

    /**
     * Returns a new KotlinVersion on every call, so callers never share one instance.
     */
    public static final KotlinVersion defaultPolicy() {
        return new KotlinVersion(2, 1, 20);
    }
}
