package app.settings4;

import df0.b_2;

public interface Starter {
    /**
     * Returns an untyped Object that the caller must cast.
     */
    Object start(b_2 continuation);
}
