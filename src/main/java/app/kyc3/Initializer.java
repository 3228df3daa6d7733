/*
 * Declares initialize as a Kotlin suspend function with an untyped result.
 */
package app.kyc3;

import kotlin.coroutines.Continuation;

public interface Initializer {
    Object initialize(Continuation<? super Object> continuation);
}
