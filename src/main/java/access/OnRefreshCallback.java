package access;

import kotlin.coroutines.Continuation;

public interface OnRefreshCallback {
    /**
     * Single suspend call. The continuation receives the outcome.
     */
    Object onRefresh(Continuation cont);
}
