/*
 * Declares close as a Kotlin suspend function with an untyped result.
 */
package app.settings4;

import kotlin.coroutines.Continuation;

public interface Closer {
    Object close(Continuation<? super Object> continuation);
}
