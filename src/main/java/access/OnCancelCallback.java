/*
 * Suspend-style Boolean query: the answer is returned directly or delivered later through the
 * continuation.
 */
package access;

import kotlin.coroutines.Continuation;

public interface OnCancelCallback {
    Object isEnabled(Continuation<? super Boolean> cont);
}
