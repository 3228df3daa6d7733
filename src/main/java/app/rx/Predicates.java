/*
 * Supplies a singleton predicate, held as an enum constant, that answers true for any input.
 */
package app.rx;

import app.listener.Transform;

public abstract class Predicates {
    enum AlwaysTrue implements Transform {
        INSTANCE;

        @Override
        public Boolean apply(Object t) {
            return Boolean.TRUE;
        }
    }

    public static Transform alwaysTrue() {
        return AlwaysTrue.INSTANCE;
    }
}
