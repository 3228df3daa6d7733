/*
 * Single-method contract whose transform takes only a Kotlin Continuation and returns Object.
 */
package app.auth;

import kotlin.coroutines.Continuation;

public interface Transformer {

    Object transform(Continuation continuation);
}
