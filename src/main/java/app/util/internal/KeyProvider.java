package app.util.internal;

import java.util.Set;

/**
 * Provides a set of keys.
 * This is a functional interface with a single abstract method.
 */
public interface KeyProvider {

    /**
     * Returns the set of keys this provider represents.
     *
     * @return A {Set} of keys.
     */
    Set keys();
}
