/*
 * Declares start as a Kotlin suspend function with an untyped result.
 */
package app.settings4;

import kotlin.coroutines.Continuation;

public interface Starter {
    Object start(Continuation<? super Object> continuation);
}
