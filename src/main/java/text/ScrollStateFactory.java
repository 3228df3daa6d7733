/*
 * Creates a new ScrollStateHolder from two ints and a function on every call.
 */
package text;

import kotlin.jvm.functions.Function0;

public final class ScrollStateFactory {
    public final ScrollStateHolder create(int i11, int i12, Function0 function0) {
        return new ScrollStateHolder(i11, i12, function0);
    }
}
