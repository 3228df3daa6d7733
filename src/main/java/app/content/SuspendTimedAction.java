/*
 * Suspending action taking a millis long, with a continuation typed T.
 */
package app.content;

import kotlin.coroutines.Continuation;

public interface SuspendTimedAction<T> {

    Object perform(long millis, Continuation<? super T> cont);
}
