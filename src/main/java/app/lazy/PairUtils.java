/*
 * Builds a kotlin Pair from two values; to(a, b) gives the same as new Pair(a, b).
 */
package app.lazy;

import kotlin.Pair;

public abstract class PairUtils {

    public static final Pair to(Object first, Object second) {
        return new Pair(first, second);
    }
}
