package com.selvetia.app.application.details;

import java.util.Set;

public abstract class PairSets {

    /**
     * Returns an unmodifiable {@link Set} containing the given pair of items.
     *
     * @throws IllegalArgumentException if the arguments are non-distinct
     */
    public static Set of(Object e1, Object e2) {
        // Null arguments throw NullPointerException, and equal arguments throw
        // IllegalArgumentException.
        return ImmutableSets.fromArray(new Object[]{e1, e2});
    }

}
