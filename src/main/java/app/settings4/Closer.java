package app.settings4;

import df0.b_2;

public interface Closer {
    /**
     * Returns an untyped Object that the caller must cast.
     */
    Object close(b_2 continuation);
}
