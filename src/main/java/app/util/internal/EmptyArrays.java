package app.util.internal;

import app.proto.d_2;

/**
 * Контейнер пустых массивов.
 */
public abstract class EmptyArrays {

    /**
     * A zero-length array cannot change, so one shared instance serves all callers.
     */
    public static final d_2[] EMPTY_ARRAY =
            new d_2[0];
}
