/*
 * Suspending action with no arguments whose continuation is typed to T.
 */
package app.content;

import kotlin.coroutines.Continuation;

public interface SuspendAction<T> {
    Object perform(Continuation<? super T> cont);
}
