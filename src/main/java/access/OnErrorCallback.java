package access;

import kotlin.coroutines.Continuation;

public interface OnErrorCallback {
    /**
     * Single suspend call. The continuation receives the outcome.
     */
    Object onError(Continuation cont);
}
