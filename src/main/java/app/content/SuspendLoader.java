/*
 * Suspending loader that takes params of type P and resumes with R.
 */
package app.content;

import kotlin.coroutines.Continuation;

public interface SuspendLoader<P, R> {
    Object load(P params, Continuation<? super R> cont);
}
