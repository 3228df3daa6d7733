package access;

import kotlin.coroutines.Continuation;

public interface OnCompleteCallback {
    /**
     * Single suspend call. The continuation receives the outcome.
     */
    Object onComplete(Continuation cont);
}
