package app.util.internal;

import app.proto.d_2;

/**
 * Exposes two arrays of {d_2} instances.
 */
public interface TypeArrayHolder extends d_2 {

    /**
     * @return the primary array.
     */
    d_2[] getPrimary();

    /**
     * @return the secondary array.
     */
    d_2[] getSecondary();

    /**
     * Provides default implementations for {TypeArrayHolder}.
     */
    abstract class Defaults {

        /**
         * The holder is ignored; every call returns the same shared zero-length array.
         */
        public static d_2[] emptyArray(TypeArrayHolder holder) {
            return EmptyArrays.EMPTY_ARRAY;
        }
    }
}
