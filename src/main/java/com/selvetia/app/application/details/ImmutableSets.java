package com.selvetia.app.application.details;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Minimal "immutable set" implementation (backed by an unmodifiable {@link HashSet}).
 */
public abstract class ImmutableSets {

    /** Returns an unmodifiable {@link Set} containing all of the given elements; rejects nulls and duplicates. */
    public static Set fromArray(Object[] elements) {
        // Sized to the input. An empty array yields an empty set.
        HashSet set = new HashSet<>(elements.length);
        for (Object element : elements) {
            Objects.requireNonNull(element);
            // add returns false on a repeat, which is reported together with the repeated element.
            if (!set.add(element)) {
                throw new IllegalArgumentException("duplicate element: " + element);
            }
        }
        // Only this view escapes, so the set's contents never change afterwards.
        return Collections.unmodifiableSet(set);
    }

}
