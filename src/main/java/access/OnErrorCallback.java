/*
 * Suspend-style Boolean query for compose messages, answered directly or through the continuation.
 */
package access;

import kotlin.coroutines.Continuation;

public interface OnErrorCallback {
    Object isComposeMessageEnabled(Continuation<? super Boolean> cont);
}
