/*
 * Creates the sole instance eagerly; the private constructor blocks any other.
 */
package app.lazy;

import org.jetbrains.annotations.NotNull;

public final class Singleton {
    @NotNull
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
