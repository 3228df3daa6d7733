/*
 * Declares a suspending load whose untyped result comes back through a Kotlin continuation.
 */
package app.data.loader;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {

    Object load(Continuation continuation);
}
