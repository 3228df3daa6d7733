package app.util.internal;

import kotlinx.serialization.KSerializer;

/**
 * Exposes two arrays of {KSerializer} instances.
 */
public interface TypeArrayHolder extends KSerializer {

    /**
     * @return the primary array.
     */
    KSerializer[] getPrimary();

    /**
     * @return the secondary array.
     */
    KSerializer[] getSecondary();

    /**
     * Provides default implementations for {TypeArrayHolder}.
     */
    abstract class Defaults {

        /**
         * The holder is ignored; every call returns the same shared zero-length array.
         */
        public static KSerializer[] emptyArray(TypeArrayHolder holder) {
            return EmptyArrays.EMPTY_ARRAY;
        }
    }
}
