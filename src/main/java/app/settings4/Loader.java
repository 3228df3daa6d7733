package app.settings4;

import df0.b_2;

public interface Loader {
    /**
     * Returns an untyped Object that the caller must cast.
     */
    Object loadItems(b_2 continuation);
}
