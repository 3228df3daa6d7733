package app.remote.loaders;

import df0.b_2;

public interface RangeLoader {
    /**
     * Two long bounds plus a b_2; the result is a plain Object.
     */
    Object loadRange(long fromInclusive, long toExclusive, b_2 continuation);
}
