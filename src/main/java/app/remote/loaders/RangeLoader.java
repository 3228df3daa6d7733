package app.remote.loaders;

import kotlin.coroutines.Continuation;

public interface RangeLoader {
    /**
     * Two long bounds plus a Continuation; the result is a plain Object.
     */
    Object loadRange(long fromInclusive, long toExclusive, Continuation<? super Object> continuation);
}
