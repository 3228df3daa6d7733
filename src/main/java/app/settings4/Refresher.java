package app.settings4;

import df0.b_2;

public interface Refresher {
    /**
     * Returns an untyped Object that the caller must cast.
     */
    Object refresh(b_2 continuation);
}
