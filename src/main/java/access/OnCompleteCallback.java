/*
 * Suspend-style lookup of an AccessRestriction, returned directly or delivered through the
 * continuation.
 */
package access;

import app.restriction.AccessRestriction;

import kotlin.coroutines.Continuation;

public interface OnCompleteCallback {
    Object getRestrictionStatus(Continuation<? super AccessRestriction> cont);
}
